// Stand-in for CrystalRangeSeekbar (T = setMaxValue, U = setMaxStartValue, Q = setFixGap, R = setGap, d = apply):
// a bar from 0 to its max value with two thumbs that select a range; setting the listener, apply() and dragging
// a thumb tell the listener the selected range, as Long values.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import d.b.a.a.a_2;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /**
     * The minimum stays 0 here because nothing sets it, while the library lets callers set a
     * minimum value.
     */
    private float minValue = 0f;
    private float maxValue = 100f;
    private float maxStartValue = 100f;
    private float gap;
    private float fixGap;
    // Selected range as percent of the bar.
    private float normalizedMin = 0f;
    private float normalizedMax = 100f;
    private int pressedThumb = -1;
    private a_2 listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to View, so the library's XML attributes, such as the min and
        // max values, colours and thumb images, are ignored here.
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public CrystalRangeSeekbar T(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar U(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar Q(float fixGap) {
        this.fixGap = fixGap;
        return this;
    }

    public CrystalRangeSeekbar R(float gap) {
        this.gap = gap;
        return this;
    }

    public void d() {
        normalizedMin = 0f;
        normalizedMax = clamp(toNormalized(maxStartValue), 0f, 100f);
        if (fixGap > 0) {
            normalizedMax = Math.min(100f, normalizedMin + toNormalizedSpan(fixGap));
        }
        invalidate();
        notifyListener();
    }

    public void setOnRangeSeekbarChangeListener(a_2 listener) {
        this.listener = listener;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.a(Math.round(minValue + normalizedMin / 100.0 * (maxValue - minValue)),
                    Math.round(minValue + normalizedMax / 100.0 * (maxValue - minValue)));
        }
    }

    private float toNormalized(float value) {
        return maxValue == minValue ? 0f : (value - minValue) * 100f / (maxValue - minValue);
    }

    private float toNormalizedSpan(float span) {
        return maxValue == minValue ? 0f : span * 100f / (maxValue - minValue);
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - barLeft());
    }

    private float toX(float normalized) {
        return barLeft() + normalized / 100f * barWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 3) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(0f), y, toX(100f), y, paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawLine(toX(normalizedMin), y, toX(normalizedMax), y, paint);
        canvas.drawCircle(toX(normalizedMin), y, thumbRadius, paint);
        canvas.drawCircle(toX(normalizedMax), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = clamp((event.getX() - barLeft()) * 100f / barWidth(), 0f, 100f);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = Math.abs(event.getX() - toX(normalizedMin)) <= Math.abs(event.getX() - toX(normalizedMax)) ? 0 : 1;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the press moves the thumb too
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb < 0) return false;
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float value) {
        float fix = toNormalizedSpan(fixGap);
        float minGap = toNormalizedSpan(gap);
        if (fixGap > 0) {
            normalizedMin = clamp(pressedThumb == 0 ? value : value - fix, 0f, 100f - fix);
            normalizedMax = normalizedMin + fix;
        } else if (pressedThumb == 0) {
            normalizedMin = clamp(value, 0f, normalizedMax - minGap);
        } else {
            normalizedMax = clamp(value, normalizedMin + minGap, 100f);
        }
        invalidate();
        notifyListener();
    }
}
