package com.telvovex.appcenter.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.telvovex.appcenter.R;

/**
 * Five stars in a row, filled from the left as far as the rating (0 to 5) goes, e.g. 3.5 fills
 * three and a half stars.
 */
public class RatingStarView extends View {

    public float rating;
    public Paint fillPaint;
    public Paint emptyPaint;
    public Path starPath = new Path();

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(getResources().getColor(R.color.rating_star_fill));
        emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyPaint.setColor(getResources().getColor(R.color.rating_star_empty));
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(5, rating));
        invalidate();
    }

    /** Five stars of 12dp in a row, where the layout leaves the size to the view. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(5 * star + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / 5f;
        float size = Math.min(step, height);
        for (int i = 0; i < 5; i++) {
            float left = getPaddingLeft() + i * step + (step - size) / 2;
            buildStar(left + size / 2, getPaddingTop() + height / 2, size / 2);
            canvas.drawPath(starPath, emptyPaint);
            // the part of this star that the rating covers: 1 full, 0 none, a fraction in between
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * part, getHeight());
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star around cx, cy: outer points on radius, inner points on 0.4 of it.
     */
    public final void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
