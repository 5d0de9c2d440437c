package com.alvetor.wowtok.customview.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.wowtok.core.widget.progress.AutoProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar filled from the left over a duration in ms. Positions are fractions of the width (0..1);
 * dividers mark where recorded segments end. autoProgress fills it with the time that passes while it runs.
 */
public class SegmentedProgressBar extends View {

    /** Receives the filled time in ms each time the auto progress moves the bar. */
    public interface ProgressListener {
        void onProgress(long progress);
    }

    public ProgressListener progressListener;
    public AutoProgress autoProgress = new AutoProgress(this);
    /** Filled time in ms. */
    public long currentProgress;
    /** Filled part of the width, 0..1. */
    public float currentPosition;
    public float lastDividerPosition;
    public int dividerCount;
    public List<Float> dividerPositions = new ArrayList<>();

    private long duration = 15000;
    private boolean dividerEnabled;
    private float dividerWidth = 1;
    private int[] shaderColors;
    private int shaderWidth;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    public SegmentedProgressBar(Context context) {
        this(context, null);
    }

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(Color.WHITE);
        dividerPaint.setColor(Color.WHITE);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        if (duration > 0) {
            this.duration = duration;
            currentPosition = Math.min(1f, (float) currentProgress / duration);
            invalidate();
        }
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerEnabled(boolean enabled) {
        dividerEnabled = enabled;
        invalidate();
    }

    public void setDividerWidth(float width) {
        dividerWidth = width;
        invalidate();
    }

    /** The filled part is drawn with a left-to-right gradient of these colours. */
    public void setShader(int[] colors) {
        shaderColors = colors;
        shaderWidth = 0;
        invalidate();
    }

    public int getProgressPercent() {
        return (int) (currentPosition * 100);
    }

    /** Sets the filled part as a fraction (0..1); may be called from any thread. */
    public void setProgress(float fraction) {
        currentPosition = Math.max(0f, Math.min(1f, fraction));
        currentProgress = (long) (currentPosition * duration);
        postInvalidate();
    }

    /** Sets the filled time in ms and tells the progress listener. */
    public void setCurrentProgress(long progress) {
        currentProgress = Math.min(progress, duration);
        currentPosition = (float) currentProgress / duration;
        invalidate();
        if (progressListener != null) {
            progressListener.onProgress(currentProgress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (shaderColors != null && shaderWidth != width && width > 0) {
            if (shaderColors.length > 1) {
                fillPaint.setShader(new LinearGradient(0, 0, width, 0, shaderColors, null, Shader.TileMode.CLAMP));
            } else {
                fillPaint.setColor(shaderColors[0]);
            }
            shaderWidth = width;
        }
        canvas.drawRect(0, 0, width * currentPosition, height, fillPaint);
        if (dividerEnabled) {
            for (Float position : dividerPositions) {
                float x = position * width;
                canvas.drawRect(x - dividerWidth, 0, x, height, dividerPaint);
            }
        }
    }
}
