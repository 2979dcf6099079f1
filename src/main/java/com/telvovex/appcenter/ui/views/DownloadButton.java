/*
 * Draws a custom clickable Android button whose look, label and click callback are all chosen by
 * the ordinal of an InstallState value. The constructors read styled attributes such as corner
 * radius, stroke width, text size and style mode, then build the paints, colors and fourteen
 * string labels. setButtonState and setProgress change what is shown and invalidate the view.
 * onMeasure widens the view to fit the last measured label and rebuilds the drawing rects; onDraw
 * uses those rects to paint an outline, a full fill or a progress bar, then centers the label.
 * Touch events toggle the pressed flag that picks the color variants, and onClick forwards to one
 * StateClickListener method per ordinal.
 */
package com.telvovex.appcenter.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.App2;
import app.common.InstallState;

import com.telvovex.appcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Describe: 下载按钮
 */
public class DownloadButton extends View implements View.OnClickListener {
    /**
     * Stays null until setStateOnClickListener is called; while it is null, onClick only runs the
     * analytics tracking call.
     */
    public StateClickListener stateListener;

    /**
     * Shared by the full-background fill and the progress bar; each use sets its color first, so
     * no color carries over between draws.
     */
    public Paint fillPaint;
    public Paint strokePaint;
    public Paint textPaint;
    public Paint measurePaint; // accurate text rect calculation

    /**
     * These rects are created in onMeasure and stay null until the first measure pass, so onDraw
     * depends on the normal measure-before-draw order.
     */
    public RectF fullRect;
    public RectF innerRect;
    public RectF progressRect;

    public int viewHeight;
    public int viewWidth;

    /**
     * Style mode read from attribute index 3. Only the values in stateIdle (1) and stateActive (2)
     * draw anything. The one-argument constructor leaves it at 0, so that button draws nothing.
     */
    public int state;
    public int progressColor;

    public int normalFillColor;
    public int pressedFillColor;
    public int normalStrokeColor;
    public int pressedStrokeColor;

    public int normalTextColor;
    public int defaultTextColor;
    public int disabledColor;

    public int progressTextColor;

    public int normalProgressColor;
    public int pressedProgressColor;

    public float strokeWidth; // border stroke width
    public float cornerRadius;
    public float textSize; // Button Text Size
    /**
     * Set in readAttributes to cornerRadius / 6. It insets innerRect and the progress bar from
     * every edge.
     */
    public float strokeInset;

    /**
     * Filled only by setButtonState through measurePaint; onMeasure reads its width to widen the
     * view.
     */
    public Rect textBounds; // rect of button text

    // 按下静止抬起
    public boolean pressed;

    /**
     * Starts as INSTALL, and setButtonState ignores a value equal to the current one. So setting
     * INSTALL on a fresh button neither measures textBounds nor invalidates.
     */
    public InstallState buttonState = InstallState.INSTALL;
    public int stateIdle = 1;
    public int stateActive = 2;
    /**
     * setProgress keeps this between 0 and 100. The field is public, though, so a direct write
     * skips that clamp.
     */
    public int progress = 0;
    /**
     * Indices 0 to 13 follow the order filled in initPaints. onDraw and setButtonState map each
     * ordinal to the same index, so reordering here changes both.
     */
    public String[] labels = new String[14]; // array of status labels

    /**
     * No attributes are read here, so strokeWidth, cornerRadius, textSize and strokeInset stay 0
     * and state stays 0.
     */
    public DownloadButton(final Context context) {
        super(context);
        initPaints();
    }

    public DownloadButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Must run before initPaints, which copies strokeWidth and textSize into the paints. Field
        // initializers have already run after super(), so stateIdle is 1 when readAttributes uses
        // it as the default.
        readAttributes(attrs);
        initPaints();
    }

    public DownloadButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaints();
    }

    /**
     * Builds the four paints, resolves every color and label string once, and makes the view a
     * focusable, clickable listener of its own clicks.
     */
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // Takes the stroke width read by readAttributes; a later change to the field does not
        // reach this paint.
        strokePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        measurePaint = new Paint();
        measurePaint.setAntiAlias(true);
        // measurePaint gets the raw attribute size, while textPaint gets its size in onMeasure.
        // Label widths for layout therefore come from this paint.
        measurePaint.setTextSize(textSize);

        progressColor = getResources().getColor(R.color.downloading);
        normalFillColor = getResources().getColor(R.color.normal_fill);
        disabledColor = getResources().getColor(R.color.disabled);
        pressedFillColor = getResources().getColor(R.color.pressed_fill);

        normalStrokeColor = getResources().getColor(R.color.normal_stroke);
        pressedStrokeColor = getResources().getColor(R.color.pressed_stroke);

        normalTextColor = getResources().getColor(R.color.normal_text);
        defaultTextColor = getResources().getColor(R.color.default_text);

        progressTextColor = getResources().getColor(R.color.progress_text);

        normalProgressColor = getResources().getColor(R.color.normal_progress);
        pressedProgressColor = getResources().getColor(R.color.pressed_progress);

        setFocusable(true);
        setClickable(true);
        // Clicks reach onClick only through this registration; another setOnClickListener call
        // would replace it and stop the per-state dispatch.
        setOnClickListener(this);

        labels[0] = getResources().getString(R.string.btn_download);
        labels[1] = getResources().getString(R.string.btn_busy);
        labels[2] = getResources().getString(R.string.btn_install);
        labels[3] = getResources().getString(R.string.btn_update);
        labels[4] = getResources().getString(R.string.btn_wait);
        labels[5] = getResources().getString(R.string.btn_open);
        labels[6] = getResources().getString(R.string.btn_retry);
        labels[7] = getResources().getString(R.string.btn_pause);
        labels[8] = getResources().getString(R.string.btn_continue);
        labels[9] = getResources().getString(R.string.btn_complete);
        labels[10] = getResources().getString(R.string.btn_start);
        labels[11] = getResources().getString(R.string.btn_authorizing);
        labels[12] = getResources().getString(R.string.btn_reserve);
        labels[13] = getResources().getString(R.string.btn_cancel_reserve);

        // Starts empty, so onMeasure's width check fails until a label has been measured.
        textBounds = new Rect();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Only the mode is kept from the incoming width spec; the size may be replaced below.
        final int measureSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        // widen the button so the current label fits
        if (textBounds != null && textBounds.width() > 0) {
            // The 7.5dp padding is converted through the application context held by App2,
            // not this view's context. textBounds stays empty until setButtonState first measures
            // a label, so the first pass uses the spec width unchanged.
            viewWidth = Math.max(viewWidth, textBounds.width() + AutoSizeUtils.dp2px(App2.getInstance().application, 7.5f));
        }

        // The possibly widened width goes to super with the original mode. For example, with a
        // 100px EXACTLY spec, a 120px label and 7.5dp giving about 15px at density 2, the measured
        // width becomes 135px.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(viewWidth, measureSpecMode), heightMeasureSpec);

        // Height is taken from the spec size, not from the measured height. Under AT_MOST it is
        // therefore the upper bound.
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // The outline stroke is centered on its rect's edge; innerRect pulls that edge in by
        // strokeInset on all sides, while fills use fullRect.
        innerRect = new RectF(strokeInset, strokeInset, viewWidth - strokeInset, viewHeight - strokeInset);
        fullRect = new RectF(0, 0, viewWidth, viewHeight);

        // With no text size attribute, textSize is -1, so the size becomes a third of the height
        // using integer division: 100px gives 33.
        textPaint.setTextSize(textSize <= 0 ? viewHeight / 3 : textSize);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        String label = null;
        int textColor = 0;
        // Idle and active modes draw the same way for every ordinal except 0, 13, 16 and 19. Idle
        // outlines those four, while active fills them.
        if (state == stateIdle) {
            switch (buttonState.ordinal()) {
                case 0:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[0];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 1:
                // Ordinals 1 and 23 draw the progress bar under an outline, and the label is the
                // current progress with a percent sign, e.g. "42%".
                case 23:
                    drawProgressFill(canvas, progress, progressColor);
                    strokePaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = progress + "%";
                    textColor = pressed ? pressedFillColor : normalFillColor;
                    break;
                case 2:
                case 4:
                    drawProgressFill(canvas, progress, progressColor);
                    strokePaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[2];
                    textColor = pressed ? pressedFillColor : normalFillColor;
                    break;
                case 3:
                    drawProgressFill(canvas, progress, progressColor);
                    strokePaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[1];
                    textColor = pressed ? pressedFillColor : normalFillColor;
                    break;
                // Fully filled states use progressTextColor for the label instead of a pressed or
                // normal text color.
                case 5:
                case 7:
                    fillPaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[3];
                    textColor = progressTextColor;
                    break;
                case 6:
                    fillPaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[6];
                    textColor = progressTextColor;
                    break;
                case 11:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[7];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 12:
                case 15:
                case 21:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[8];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 13:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[4];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 14:
                case 17:
                case 20:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[5];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 16:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[9];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 18:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[10];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 19:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[11];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 22:
                    fillPaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[12];
                    textColor = progressTextColor;
                    break;
                case 24:
                    // Ordinal 24 uses disabledColor whether or not the button is pressed.
                    fillPaint.setColor(disabledColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[13];
                    textColor = progressTextColor;
                    break;
                // Ordinals with no case, such as 8, 9 and 10, return before drawLabel, so the
                // button draws nothing at all.
                default:
                    return;
            }
        } else if (state == stateActive) {
            switch (buttonState.ordinal()) {
                case 0:
                    // In active mode, ordinal 0 fills the whole background instead of drawing the
                    // idle outline.
                    fillPaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[0];
                    textColor = progressTextColor;
                    break;
                case 1:
                case 23:
                    drawProgressFill(canvas, progress, progressColor);
                    strokePaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = progress + "%";
                    textColor = pressed ? pressedFillColor : normalFillColor;
                    break;
                case 2:
                case 4:
                    drawProgressFill(canvas, progress, progressColor);
                    strokePaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[2];
                    textColor = pressed ? pressedFillColor : normalFillColor;
                    break;
                case 3:
                    drawProgressFill(canvas, progress, progressColor);
                    strokePaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[1];
                    textColor = pressed ? pressedFillColor : normalFillColor;
                    break;
                case 5:
                case 7:
                    fillPaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[3];
                    textColor = progressTextColor;
                    break;
                case 6:
                    fillPaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[6];
                    textColor = progressTextColor;
                    break;
                case 11:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[7];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 12:
                case 15:
                case 21:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[8];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 13:
                    // The progress color pair is used only by active-mode ordinals 13, 16 and 19.
                    fillPaint.setColor(pressed ? pressedProgressColor : normalProgressColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[4];
                    textColor = progressTextColor;
                    break;
                case 14:
                case 17:
                case 20:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[5];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 16:
                    fillPaint.setColor(pressed ? pressedProgressColor : normalProgressColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[9];
                    textColor = progressTextColor;
                    break;
                case 18:
                    strokePaint.setColor(pressed ? normalStrokeColor : pressedStrokeColor);
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, strokePaint);
                    label = labels[10];
                    textColor = pressed ? normalTextColor : defaultTextColor;
                    break;
                case 19:
                    fillPaint.setColor(pressed ? pressedProgressColor : normalProgressColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[11];
                    textColor = progressTextColor;
                    break;
                case 22:
                    fillPaint.setColor(pressed ? pressedFillColor : normalFillColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[12];
                    textColor = progressTextColor;
                    break;
                case 24:
                    fillPaint.setColor(disabledColor);
                    canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, fillPaint);
                    label = labels[13];
                    textColor = progressTextColor;
                    break;
                default:
                    return;
            }
        } else {
            // Any state value other than the two modes draws nothing.
            return;
        }
        // label is non-null here, because every case that breaks out of either switch assigns it.
        drawLabel(canvas, label, textColor);
    }

    /**
     * Paints a rounded bar from the left inset to a width proportional to progress. It reuses
     * fillPaint and replaces progressRect on every call.
     */
    public final void drawProgressFill(final Canvas canvas, final int progress, final int progressColor) {
        fillPaint.setColor(progressColor);
        // The arithmetic is integer before the float conversion. For example, width 250 and
        // progress 33 give 8250 / 100 = 82, minus strokeInset, for the right edge.
        progressRect = new RectF(strokeInset, strokeInset, viewWidth * progress / 100 - strokeInset, viewHeight
                - strokeInset);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, fillPaint);
    }

    /**
     * Centers the text horizontally by its measured width and vertically by the font's top and
     * bottom metrics.
     */
    public final void drawLabel(final Canvas canvas, final String label, final int textColor) {
        textPaint.setColor(textColor);
        final float textWidth = textPaint.measureText(label);
        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Example: height 100, top -30, bottom 8 gives (100 - 38) / 2 = 31 of free space above the
        // line, and the baseline is 31 - (-30) = 61.
        final float halfLineAscent = (viewHeight - Math.abs(fontMetrics.top - fontMetrics.bottom)) / 2;
        // With width 200 and text 60 wide, x is 70. Text wider than the view starts at 0 instead
        // of a negative x.
        canvas.drawText(label, Math.max(0, (viewWidth - textWidth) / 2), halfLineAscent - fontMetrics.top, textPaint);
    }

    /**
     * Reads styleable indices 0 to 3: corner radius, stroke width, text size and style mode. Only
     * the two- and three-argument constructors call it.
     */
    public final void readAttributes(final AttributeSet attrs) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DownloadButtonView);
        state = attributes.getInteger(3, stateIdle);
        float density = Resources.getSystem().getDisplayMetrics().density;
        // The defaults convert dp to px with rounding. At density 3, the stroke is 1 * 3 + 0.5 =
        // 3.5px and the corner radius is 5 * 3 + 0.5 = 15.5px.
        strokeWidth = attributes.getDimension(1, (float) ((1.0f * density) + 0.5));
        cornerRadius = attributes.getDimension(0, (float) ((5.0f * density) + 0.5));
        // -1 marks the size as not set; onMeasure replaces it with a third of the height.
        textSize = attributes.getDimension(2, -1);
        // Derived after the radius is known; a 15.5px radius gives an inset of about 2.58px.
        strokeInset = cornerRadius / 6;
        // The TypedArray is released here and must not be read after this call.
        attributes.recycle();
    }

    /**
     * Measures the label the new state will show into textBounds, so the next onMeasure can widen
     * the view to fit it.
     */
    public void setButtonState(final InstallState buttonState) {
        if (this.buttonState != buttonState) {
            this.buttonState = buttonState;
            switch (this.buttonState.ordinal()) {
                case 0:
                // Ordinal 8 measures labels[0] here, although onDraw draws nothing for it.
                case 8:
                    measurePaint.getTextBounds(labels[0], 0, labels[0].length(), textBounds);
                    break;
                case 1:
                case 23:
                    // The percent text is measured with the progress at this moment. setProgress
                    // does not re-measure, so the bounds keep the width of the earlier value.
                    measurePaint.getTextBounds(progress + "%", 0, (progress + "%").length(), textBounds);
                    break;
                case 2:
                case 4:
                    measurePaint.getTextBounds(labels[2], 0, labels[2].length(), textBounds);
                    break;
                case 3:
                    measurePaint.getTextBounds(labels[1], 0, labels[1].length(), textBounds);
                    break;
                case 5:
                case 7:
                    measurePaint.getTextBounds(labels[3], 0, labels[3].length(), textBounds);
                    break;
                case 6:
                    measurePaint.getTextBounds(labels[6], 0, labels[6].length(), textBounds);
                    break;
                case 11:
                    measurePaint.getTextBounds(labels[7], 0, labels[7].length(), textBounds);
                    break;
                case 12:
                case 15:
                case 21:
                    measurePaint.getTextBounds(labels[8], 0, labels[8].length(), textBounds);
                    break;
                case 13:
                    measurePaint.getTextBounds(labels[4], 0, labels[4].length(), textBounds);
                    break;
                case 14:
                case 17:
                case 20:
                    measurePaint.getTextBounds(labels[5], 0, labels[5].length(), textBounds);
                    break;
                case 16:
                    measurePaint.getTextBounds(labels[9], 0, labels[9].length(), textBounds);
                    break;
                case 18:
                    measurePaint.getTextBounds(labels[10], 0, labels[10].length(), textBounds);
                    break;
                case 19:
                    measurePaint.getTextBounds(labels[11], 0, labels[11].length(), textBounds);
                    break;
                case 22:
                    measurePaint.getTextBounds(labels[12], 0, labels[12].length(), textBounds);
                    break;
                case 24:
                    measurePaint.getTextBounds(labels[13], 0, labels[13].length(), textBounds);
                    break;
                default:
                    break;
            }
            // Only a redraw is requested, not a layout. The new width applies on the next measure
            // pass triggered elsewhere.
            invalidate();
        }
    }

    public InstallState getButtonState() {
        return buttonState;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Maps each ordinal to one listener method; ordinals 1 and 14 share onStartClick, 3 and 19
        // share onOpenAppClick, and 6 and 20 share onRetryClick. Ordinals with no case, such as 2,
        // 8, 9 and 10, call nothing.
        if (stateListener != null) {
            switch (buttonState.ordinal()) {
                case 0:
                    stateListener.onDownloadClick(v);
                    break;
                case 1:
                    stateListener.onStartClick(v);
                    break;
                case 3:
                    stateListener.onOpenAppClick(v);
                    break;
                case 4:
                    stateListener.onDownloadIdle(v);
                    break;
                case 5:
                    stateListener.onFinishClick(v);
                    break;
                case 6:
                    stateListener.onRetryClick(v);
                    break;
                case 7:
                    stateListener.onSkipClick(v);
                    break;
                case 11:
                    stateListener.onDownloadBusy(v);
                    break;
                case 12:
                    stateListener.onCancelClick(v);
                    break;
                case 13:
                    stateListener.onDownloadClick(v);
                    break;
                case 14:
                    stateListener.onStartClick(v);
                    break;
                case 15:
                    stateListener.onCompleteClick(v);
                    break;
                case 16:
                    stateListener.onUpdateClick(v);
                    break;
                case 17:
                    stateListener.onAgainClick(v);
                    break;
                case 18:
                    stateListener.onWaitClick(v);
                    break;
                case 19:
                    stateListener.onOpenAppClick(v);
                    break;
                case 20:
                    stateListener.onRetryClick(v);
                    break;
                case 21:
                    stateListener.onDeleteClick(v);
                    break;
                case 22:
                    stateListener.onReserveClick(v);
                    break;
                case 23:
                    stateListener.onInstallClick(v);
                    break;
                case 24:
                    stateListener.onPauseDownloadClick(v);
                    break;
                default:
                    break;
            }
        }
        // Runs after the dispatch and also when no listener is set, so every click is reported to
        // the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pressed flag only changes colors in onDraw; it has no effect on click
                // handling.
                pressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared before super runs, so the redraw that follows the click shows the
                // unpressed colors. A move outside the view does not clear it.
                pressed = false;
                invalidate();
        }
        // Returning super's result keeps the standard click handling, which calls onClick because
        // the view registered itself as clickable and as its own listener.
        return super.onTouchEvent(event);
    }

    /**
     * Compares before clamping. With progress at 100, setProgress(150) still passes the check,
     * stores 150, clamps it to 100 and invalidates.
     */
    public void setProgress(final int progress) {
        if (this.progress != progress) {
            this.progress = progress;
            if (this.progress > 100) this.progress = 100;
            else if (this.progress < 0) this.progress = 0;
            invalidate();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the state callbacks but not the
     * tracking call.
     */
    public void setStateOnClickListener(final StateClickListener listener) {
        stateListener = listener;
    }


    /**
     * onClick calls these per state ordinal.
     */
    public interface StateClickListener {

        /**
         * Called for ordinals 0 and 13.
         */
        void onDownloadClick(View view);

        /**
         * Called for ordinal 23.
         */
        void onInstallClick(View v);

        void onOpenClick(View v);

        /**
         * Called for ordinal 24.
         */
        void onPauseDownloadClick(View view);

        void onResumeClick(View view);

        /**
         * Called for ordinals 3 and 19.
         */
        void onOpenAppClick(View v);

        /**
         * Called for ordinal 12.
         */
        void onCancelClick(final View v);

        /**
         * Called for ordinals 6 and 20.
         */
        void onRetryClick(View v);

        /**
         * Called for ordinal 18.
         */
        void onWaitClick(final View v);

        void onCheckClick(final View v);

        /**
         * Called for ordinal 22.
         */
        void onReserveClick(final View v);

        /**
         * Called for ordinal 16.
         */
        void onUpdateClick(final View v);

        /**
         * Called for ordinal 7.
         */
        void onSkipClick(final View v);

        /**
         * Called for ordinals 1 and 14.
         */
        void onStartClick(final View v);

        /**
         * Called for ordinal 5.
         */
        void onFinishClick(final View v);

        /**
         * Called for ordinal 15.
         */
        void onCompleteClick(final View v);

        /**
         * Called for ordinal 17.
         */
        void onAgainClick(final View v);

        void onCustomClick(View v);

        /**
         * Called for ordinal 21.
         */
        void onDeleteClick(View v);

        /**
         * Called for ordinal 11.
         */
        void onDownloadBusy(View v);

        /**
         * Called for ordinal 4.
         */
        void onDownloadIdle(View v);
    }
}
