// Stand-in for AndroidX CircularProgressDrawable.
package androidx.swiperefreshlayout.widget;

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
public class CircularProgressDrawable extends Drawable implements Animatable {

    /** The ring's look. */
    private static class Ring {
        /** Stroke width in pixels. */
        float strokeWidth;
        final Paint paint = new Paint();
        /** Radius of the ring's center line; 0 fits the ring to the bounds. */
        float ringCenterRadius;
        int[] colors = {0xFF000000};
        private int colorIndex;

        Ring() {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        void setColorIndex(int index) {
            colorIndex = index;
            paint.setColor(colors[index % colors.length]);
        }
    }

    private static final long FRAME_MS = 16;
    private static final long TURN_MS = 1333;

    private final Ring mRing = new Ring();
    private boolean running;
    private long startTime;
    private final RectF arcBounds = new RectF();
    private final Runnable nextFrame = this::invalidateSelf;

    public CircularProgressDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mRing.strokeWidth = 2.5f * density;
        mRing.paint.setStrokeWidth(mRing.strokeWidth);
        mRing.setColorIndex(0);
    }

    /** Stroke width in pixels. */
    public void setStrokeWidth(float strokeWidth) {
        mRing.strokeWidth = strokeWidth;
        mRing.paint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    /** Radius of the ring's center line in pixels. */
    public void setCenterRadius(float centerRadius) {
        mRing.ringCenterRadius = centerRadius;
        invalidateSelf();
    }

    /** The colors the arc turns through, starting with the first. */
    public void setColorSchemeColors(int... colors) {
        mRing.colors = colors;
        mRing.setColorIndex(0);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float stroke = mRing.strokeWidth;
        float radius = mRing.ringCenterRadius > 0 ? mRing.ringCenterRadius : Math.min(bounds.width(), bounds.height()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        arcBounds.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        mRing.paint.setStrokeWidth(stroke);
        float rotation = 0f;
        if (running) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            rotation = 360f * (elapsed % TURN_MS) / TURN_MS;
            int turns = (int) (elapsed / TURN_MS);
            mRing.paint.setColor(mRing.colors[(mRing.colorIndex + turns) % mRing.colors.length]);
            scheduleSelf(nextFrame, SystemClock.uptimeMillis() + FRAME_MS);
        }
        // The arc is always 270 degrees and only spins, one turn per TURN_MS with the next color
        // each turn. AndroidX's drawable also grows and shrinks the arc as it turns.
        canvas.drawArc(arcBounds, rotation - 90f, 270f, false, mRing.paint);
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
        mRing.setColorIndex(mRing.colorIndex);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        mRing.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mRing.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
