// Stand-in for LikeButton (com.like.LikeButton).
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A heart: white outline when not liked, filled red when liked. A click toggles it and tells the listener. */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    /** Liked state. */
    private boolean liked;

    private OnLikeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private final int defaultSize;

    /**
     * The attributes go only to FrameLayout, so the library's own attributes, such as icon type,
     * size or initial liked state, have no effect here.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = Math.round(40 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(this);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public void onClick(View v) {
        // Toggles and redraws at once with no burst animation, unlike the library, which animates
        // a like.
        liked = !liked;
        invalidate();
        if (listener != null) {
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(Math.max(defaultSize, getMeasuredWidth()), widthMeasureSpec),
                resolveSize(Math.max(defaultSize, getMeasuredHeight()), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w, h) * 0.7f;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        heart.reset();
        heart.moveTo(left + 0.5f * size, top + 0.95f * size);
        heart.cubicTo(left + 0.05f * size, top + 0.65f * size, left, top + 0.35f * size, left + 0.15f * size, top + 0.2f * size);
        heart.cubicTo(left + 0.3f * size, top + 0.05f * size, left + 0.48f * size, top + 0.1f * size, left + 0.5f * size, top + 0.28f * size);
        heart.cubicTo(left + 0.52f * size, top + 0.1f * size, left + 0.7f * size, top + 0.05f * size, left + 0.85f * size, top + 0.2f * size);
        heart.cubicTo(left + size, top + 0.35f * size, left + 0.95f * size, top + 0.65f * size, left + 0.5f * size, top + 0.95f * size);
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (liked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFE53935);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2f, Math.min(getWidth(), getHeight()) / 16f));
            paint.setColor(Color.WHITE);
        }
        canvas.drawPath(heart, paint);
    }
}
