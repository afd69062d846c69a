/*
 * Keeps the selection as two fractions of the absolute range, normalizedMin and normalizedMax, and
 * converts them on demand. toValue turns a fraction into the value handed to callers, toNormalized
 * clamps a value into a fraction, and toScreenX and screenXToNormalized map fractions to and from
 * pixels on a track inset by the thumb radius. Every writer of the two fractions clamps them so
 * that 0 ≤ normalizedMin ≤ normalizedMax ≤ 1. setRangeValues resets the selection, so it must be
 * called before the selected-value setters. A drag updates the fractions on each move, and the
 * listener is called once, on release or cancel.
 */
package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs selecting a range between an absolute minimum and maximum. Values come
 * back as Integer when the range was set with integers, else as Double.
 */
public class RangeSeekBar extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels, 10 dp, so 20 px at density 2. It also insets both ends of the track
     * so that a thumb at 0 or 1 is drawn whole.
     */
    private final float thumbRadius;
    private double absoluteMin = 0;
    private double absoluteMax = 100;
    private boolean integerValues = true;
    private double normalizedMin = 0;
    private double normalizedMax = 1;
    /**
     * 0 while no drag is in progress, 1 while the min thumb is dragged and 2 for the max thumb.
     * moveThumb ignores any other value.
     */
    private int draggedThumb;
    private OnRangeChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.parseColor("#0288ce"));
        rangePaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.parseColor("#0288ce"));
    }

    public void setRangeValues(Number min, Number max) {
        // Integer mode stays on unless a bound is a Double or Float. So setRangeValues(0, 100)
        // reports Integers and setRangeValues(0, 99.5) reports Doubles, and a Long bound still
        // counts as an integer.
        integerValues = !(min instanceof Double || min instanceof Float || max instanceof Double || max instanceof Float);
        absoluteMin = min.doubleValue();
        absoluteMax = max.doubleValue();
        // The old fractions would point at other values in the new range, so the selection is
        // reset to cover all of it.
        normalizedMin = 0;
        normalizedMax = 1;
        invalidate();
    }

    public Number getAbsoluteMinValue() {
        return toValue(0);
    }

    public Number getAbsoluteMaxValue() {
        return toValue(1);
    }

    public Number getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public Number getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(Number value) {
        // Clamped to the current max fraction, so a min above the selected max ends up equal to it
        // instead of crossing it.
        normalizedMin = Math.min(toNormalized(value.doubleValue()), normalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(Number value) {
        normalizedMax = Math.max(toNormalized(value.doubleValue()), normalizedMin);
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    private Number toValue(double normalized) {
        double value = absoluteMin + normalized * (absoluteMax - absoluteMin);
        // The casts to Number stop the conditional from promoting the int to double, which would
        // return a Double even in integer mode. For example, range 0..100 and fraction 0.255 give
        // 25.5, which rounds to 26.
        return integerValues ? (Number) (int) Math.round(value) : (Number) value;
    }

    private double toNormalized(double value) {
        // Equal bounds would divide by zero, so every value maps to fraction 0.
        if (absoluteMax == absoluteMin) {
            return 0;
        }
        // For example, with range 10..20 the value 15 gives 0.5, and 25 gives 1.5, which is
        // clamped to 1.
        return Math.min(1, Math.max(0, (value - absoluteMin) / (absoluteMax - absoluteMin)));
    }

    private float toScreenX(double normalized) {
        // A width of 240 px, no padding and a 20 px radius give a track from x=20 to x=220, so
        // fraction 0.5 lands at x=120.
        return (float) (getPaddingLeft() + thumbRadius + normalized * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius));
    }

    private double screenXToNormalized(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        // Before layout the usable width is zero or negative, so touches map to 0 instead of
        // dividing by it.
        if (width <= 0) {
            return 0;
        }
        return Math.min(1, Math.max(0, (x - getPaddingLeft() - thumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for a thumb's diameter plus vertical padding. The width falls back to 200 px
        // when the spec leaves it open.
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(200, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreY = getHeight() / 2f;
        canvas.drawLine(toScreenX(0), centreY, toScreenX(1), centreY, linePaint);
        float minX = toScreenX(normalizedMin);
        float maxX = toScreenX(normalizedMax);
        canvas.drawLine(minX, centreY, maxX, centreY, rangePaint);
        canvas.drawCircle(minX, centreY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centreY, thumbRadius, thumbPaint);
    }

    /**
     * Drags the thumb nearest the touch; the listener hears of the new range when it is released.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        double touched = screenXToNormalized(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the thumb nearer the touch; an equal distance goes to the min thumb.
                draggedThumb = Math.abs(touched - normalizedMin) <= Math.abs(touched - normalizedMax) ? 1 : 2;
                // With both thumbs on one spot, the tie above would always pick min, which could
                // then never move right past max. So here the side of the touch decides instead.
                if (normalizedMin == normalizedMax) {
                    draggedThumb = touched < normalizedMin ? 1 : 2;
                }
                // Keeps a scrolling parent from taking over the gesture while a thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Moving on the down event lets a plain tap jump the nearest thumb to the touched
                // spot.
                moveThumb(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(touched);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(touched);
                // Clearing the thumb makes any later move event without a new down leave the
                // selection alone.
                draggedThumb = 0;
                if (listener != null) {
                    listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(double touched) {
        // The dragged thumb follows the touch but stops at the other thumb, which keeps min ≤ max.
        if (draggedThumb == 1) {
            normalizedMin = Math.min(touched, normalizedMax);
        } else if (draggedThumb == 2) {
            normalizedMax = Math.max(touched, normalizedMin);
        }
        invalidate();
    }

    public interface OnRangeChangeListener {
        void onRangeChanged(RangeSeekBar bar, Object minValue, Object maxValue);
    }
}
