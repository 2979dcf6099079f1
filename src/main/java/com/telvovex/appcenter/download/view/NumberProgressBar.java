package com.telvovex.appcenter.download.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telvovex.appcenter.R;

/**
 * Horizontal progress bar: the reached part, the unreached part and, unless hidden, the percentage
 * between them.
 */
public class NumberProgressBar extends View {

    public int progress;
    public ProgressTextVisibility textVisibility = ProgressTextVisibility.Visible;

    public Paint reachedPaint;
    public Paint unreachedPaint;
    public Paint textPaint;
    public float barHeight;
    public float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(getResources().getColor(R.color.progress_reached));
        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(getResources().getColor(R.color.progress_unreached));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.progress_reached));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Values outside 0..100 are ignored.
     */
    public void setProgress(int progress) {
        if (progress <= 100 && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setProgressTextVisibility(ProgressTextVisibility visibility) {
        textVisibility = visibility;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reachedEnd = left + (right - left) * progress / 100;
        float unreachedStart = reachedEnd;
        if (textVisibility == ProgressTextVisibility.Visible) {
            String text = progress + "%";
            float textWidth = textPaint.measureText(text);
            // the text sits between the two parts and never runs past the right edge
            float textStart = Math.min(reachedEnd + textOffset, right - textWidth);
            reachedEnd = Math.max(left, textStart - textOffset);
            unreachedStart = textStart + textWidth + textOffset;
            canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }

    public enum ProgressTextVisibility {
        Visible, Invisible
    }
}
