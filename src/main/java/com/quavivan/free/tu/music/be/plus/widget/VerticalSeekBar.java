/*
 * A vertical equalizer slider whose progress is mapped linearly onto the track between trackTop
 * (max) and trackBottom (0). trackBottom leaves room for the label and the thumb. A touch y
 * position becomes a fraction of that span, and trackTouch passes it through setProgress, which
 * clamps to 0..mMax, skips unchanged values, redraws and notifies every registered listener.
 * Listeners get onStartTrackingTouch on down before any change, onProgressChanged with fromUser
 * true while dragging, and onStopTrackingTouch on up or cancel. Label text drives the measured
 * width, so setText requests a new layout.
 */
package com.quavivan.free.tu.music.be.plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical seek bar used for one equalizer band: a track with the progress filled from the
 * bottom, a round thumb, and a text label (the band frequency) drawn under the track.
 */
public class VerticalSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar seekBar);

        void onStopTrackingTouch(VerticalSeekBar seekBar);
    }

    private static final int COLOR_TRACK = 0xFFFFFFFF;
    private static final int COLOR_PROGRESS = 0xFFED215D;
    private static final int COLOR_TEXT = 0xFFFFFFFF;

    /**
     * Notified in the order added; addOnSeekBarChangeListener ignores null and duplicates.
     */
    private final List<OnSeekBarChangeListener> mListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Never below 1, which keeps the divisions by mMax in onDraw from being by zero.
     */
    private int mMax = 100;
    private int mProgress;
    /**
     * Never null; setText turns null into an empty string.
     */
    private String mText = "";

    private float mThumbRadius;
    private float mTrackWidth;
    /**
     * Space between the lowest thumb position and the label line.
     */
    private float mTextGap;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbRadius = dp(8);
        mTrackWidth = dp(3);
        mTextGap = dp(6);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(COLOR_TEXT);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setMax(int max) {
        // A max below 1 becomes 1. Lowering it under the current progress pulls the progress down
        // and notifies listeners with fromUser false.
        mMax = Math.max(max, 1);
        if (mProgress > mMax) {
            setProgress(mMax, false);
        }
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        // Clamped to 0..mMax, and an unchanged value returns before redrawing or notifying.
        progress = Math.max(0, Math.min(mMax, progress));
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        for (OnSeekBarChangeListener listener : mListeners) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        // The measured width depends on the label's width, so a new text needs a new measure as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public void addOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wider of the thumb diameter (16dp) and the label, plus padding; a label wider than
        // 16dp sets the width.
        int w = (int) Math.ceil(Math.max(mThumbRadius * 2, mTextPaint.measureText(mText)))
                + getPaddingLeft() + getPaddingRight();
        // Default track height of 200dp plus padding; an exact or AT_MOST spec can override it in
        // resolveSize.
        int h = (int) dp(200) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** Top end (progress max) of the track, in view coordinates. */
    private float trackTop() {
        return getPaddingTop() + mThumbRadius;
    }

    /** Bottom end (progress 0) of the track, above the label. */
    private float trackBottom() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Takes off the label's full line height, the gap and the thumb radius, so a thumb at 0
        // does not overlap the text. When the view is too short, the max with trackTop collapses
        // the track to a single point.
        float bottom = getHeight() - getPaddingBottom() - (fm.bottom - fm.top) - mTextGap - mThumbRadius;
        return Math.max(bottom, trackTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float top = trackTop();
        float bottom = trackBottom();
        // Linear from bottom to top: with top 10, bottom 210 and progress 25 of 100, thumbY is 210
        // - 200*25/100 = 160.
        float thumbY = bottom - (bottom - top) * mProgress / mMax;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mTrackWidth);
        mPaint.setColor(COLOR_TRACK);
        canvas.drawLine(cx, top, cx, bottom, mPaint);
        mPaint.setColor(COLOR_PROGRESS);
        // The progress colour fills from the thumb down to the bottom end.
        canvas.drawLine(cx, thumbY, cx, bottom, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, thumbY, mThumbRadius, mPaint);

        // Puts the lowest extent of the font (fm.bottom) on the padded bottom edge.
        float baseline = getHeight() - getPaddingBottom() - mTextPaint.getFontMetrics().bottom;
        canvas.drawText(mText, cx, baseline, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                // Start is reported before the first trackTouch, so listeners see it ahead of the
                // first change.
                for (OnSeekBarChangeListener listener : mListeners) {
                    listener.onStartTrackingTouch(this);
                }
                trackTouch(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up applies its final position; cancel keeps the value from the last move.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    trackTouch(event.getY());
                }
                setPressed(false);
                for (OnSeekBarChangeListener listener : mListeners) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float y) {
        float top = trackTop();
        float bottom = trackBottom();
        // A collapsed track has no span to divide by, so touches are ignored.
        if (bottom <= top) {
            return;
        }
        // Above the top gives a fraction over 1 and below the bottom gives a negative one;
        // setProgress clamps both. A touch halfway gives 0.5, that is 50 of 100.
        float fraction = (bottom - y) / (bottom - top);
        setProgress(Math.round(fraction * mMax), true);
    }
}
