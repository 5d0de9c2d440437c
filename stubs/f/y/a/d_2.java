// Stand-in for AndroidX CircularProgressDrawable (obfuscated name f.y.a.d_2; field a_4 = the ring:
// h = stroke width, b = paint, q = center radius, i = colors, a(int) = setColorIndex).
package f.y.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** A spinning arc. While running, each draw schedules the next frame. */
public class d_2 extends Drawable implements Animatable {

    /** The ring's look. */
    public static class Ring {
        /** Stroke width in pixels. */
        public float h;
        public final Paint b = new Paint();
        /** Radius of the ring's center line; 0 fits the ring to the bounds. */
        public float q;
        public int[] i = {0xFF000000};
        private int colorIndex;

        Ring() {
            b.setAntiAlias(true);
            b.setStyle(Paint.Style.STROKE);
            b.setStrokeCap(Paint.Cap.ROUND);
        }

        /** Obfuscated setColorIndex. */
        public void a(int index) {
            colorIndex = index;
            b.setColor(i[index % i.length]);
        }
    }

    private static final long FRAME_MS = 16;
    private static final long TURN_MS = 1333;

    public final Ring a_4 = new Ring();
    private boolean running;
    private long startTime;
    private final RectF arcBounds = new RectF();
    private final Runnable nextFrame = this::invalidateSelf;

    public d_2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        a_4.h = 2.5f * density;
        a_4.b.setStrokeWidth(a_4.h);
        a_4.a(0);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float stroke = a_4.h;
        float radius = a_4.q > 0 ? a_4.q : Math.min(bounds.width(), bounds.height()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        arcBounds.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        a_4.b.setStrokeWidth(stroke);
        float rotation = 0f;
        if (running) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            rotation = 360f * (elapsed % TURN_MS) / TURN_MS;
            int turns = (int) (elapsed / TURN_MS);
            a_4.b.setColor(a_4.i[(a_4.colorIndex + turns) % a_4.i.length]);
            scheduleSelf(nextFrame, SystemClock.uptimeMillis() + FRAME_MS);
        }
        canvas.drawArc(arcBounds, rotation - 90f, 270f, false, a_4.b);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(nextFrame);
        a_4.a(a_4.colorIndex);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        a_4.b.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        a_4.b.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
