/*
 * Turns finger drags into a clamped progress value. Each drag is measured as the change in angle
 * around the centre, not the absolute finger position. Down fires onStartTrackingTouch, each move
 * adds its angle change to a fractional progress and passes the rounded value to setProgress, and
 * up or cancel fires onStopTrackingTouch. setProgress clamps the value, skips it when unchanged,
 * redraws and reports to the single listener; public calls report fromUser false and drags report
 * true. onDraw paints the track arc, the progress arc, the filled knob and a pointer dot, all
 * sized from the ring width.
 */
package com.quavivan.free.tu.music.be.plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round knob for the bass boost and virtualizer strengths. Dragging a finger around the centre
 * turns it clockwise (up) or anticlockwise (down) over a 270 degree scale that starts at the
 * bottom left. Progress runs 0..1000, the strength range of BassBoost and Virtualizer.
 */
public class RoundTurnButton extends View {

    public interface OnTurnButtonChangeListener {
        void onProgressChanged(RoundTurnButton t, int progress, boolean fromUser);

        void onStartTrackingTouch(RoundTurnButton t);

        void onStopTrackingTouch(RoundTurnButton t);
    }

    private static final int MAX = 1000;
    /**
     * Canvas angles run clockwise from the positive x axis, because y grows downward, so 135 is
     * bottom left; the 270 degree sweep ends at 405, that is 45 (bottom right), leaving a 90
     * degree gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private static final int COLOR_TRACK = 0xFFFFFFFF;
    private static final int COLOR_PROGRESS = 0xFFED215D;
    private static final int COLOR_KNOB = 0xFF3A3A3A;
    private static final int COLOR_POINTER = 0xFFFFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private OnTurnButtonChangeListener mListener;
    /**
     * Always within 0..MAX, since every change passes through the clamp in setProgress.
     */
    private int mProgress;
    /** Unrounded progress while dragging, so slow turns add up. */
    private float mTouchProgress;
    /**
     * Angle of the previous touch point in degrees, -180..180 as atan2 returns it, clockwise from
     * the positive x axis.
     */
    private float mLastAngle;

    /**
     * 4dp; it also sets the pointer dot's radius and the gaps between ring, knob and pointer.
     */
    private float mRingWidth;

    public RoundTurnButton(Context context) {
        this(context, null);
    }

    public RoundTurnButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTurnButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        // Out-of-range values are clamped, and an unchanged value returns before redrawing or
        // notifying; for example 1200 becomes 1000, and if the progress is already 1000 nothing
        // happens.
        progress = Math.max(0, Math.min(MAX, progress));
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, progress, fromUser);
        }
    }

    public void setOnTurnButtonChangeListener(OnTurnButtonChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default diameter of 72dp plus padding; resolveSize lets an exact spec win and caps the
        // size at an AT_MOST limit.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = centerX();
        float cy = centerY();
        // Half the smaller content side, less half the stroke so the ring stays inside the view;
        // 72px of content gives 36 - 2 = 34 at a 4px ring.
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - mRingWidth / 2;
        if (outer <= 0) {
            return;
        }
        mArcRect.set(cx - outer, cy - outer, cx + outer, cy + outer);
        // For example, progress 500 gives a sweep of 135 degrees, so the pointer sits straight up
        // at 270.
        float sweep = SWEEP_ANGLE * mProgress / MAX;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(COLOR_TRACK);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        mPaint.setColor(COLOR_PROGRESS);
        canvas.drawArc(mArcRect, START_ANGLE, sweep, false, mPaint);

        // Two ring widths less than the arc radius; half of that is taken by the stroke's inner
        // half, leaving a visible gap of 1.5 ring widths.
        float knob = outer - mRingWidth * 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR_KNOB);
        canvas.drawCircle(cx, cy, knob, mPaint);

        // The pointer dot sits inside the knob's rim at the current angle.
        double rad = Math.toRadians(START_ANGLE + sweep);
        // The dot's centre lies two ring widths inside the knob edge and its radius is one ring
        // width, so it stays one ring width clear of the edge.
        float r = knob - mRingWidth * 2;
        mPaint.setColor(COLOR_POINTER);
        canvas.drawCircle(cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), mRingWidth, mPaint);
    }

    private float angleOf(MotionEvent event) {
        // With y growing downward, atan2 gives the same clockwise angles that drawArc uses, so
        // angle changes map directly onto the arc.
        return (float) Math.toDegrees(Math.atan2(event.getY() - centerY(), event.getX() - centerX()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the circular drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                // Turning is relative: the first angle is only a reference, so touching anywhere
                // on the knob does not make the value jump.
                mTouchProgress = mProgress;
                mLastAngle = angleOf(event);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float angle = angleOf(event);
                float delta = angle - mLastAngle;
                // Crossing the +-180 degree line on the left side must not count as a full turn.
                if (delta > 180) {
                    delta -= 360;
                } else if (delta < -180) {
                    delta += 360;
                }
                mLastAngle = angle;
                // 270 degrees of turning covers 1000, so 27 degrees adds 100. The fractional value
                // is clamped here as well, so after turning past an end, turning back responds at
                // once.
                mTouchProgress = Math.max(0, Math.min(MAX, mTouchProgress + delta * MAX / SWEEP_ANGLE));
                // Rounding only the reported value lets the fractional part carry over into later
                // moves.
                setProgress(Math.round(mTouchProgress), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends tracking just like up, so listeners always get a stop after a start.
                setPressed(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
