/*
 * Letters are kept unique in insertion order. Each letter gets a slot of at most 18dp, shrunk so
 * all letters fit the padded height, and the list is centred vertically. Down and move events map
 * the touch y position to a slot index, clamp it, highlight that letter and report it once per
 * change. Up or cancel clears the highlight without telling the listener. The same slot size and
 * top are used for drawing and for hit testing, so a touch always lands on the drawn letter.
 */
package com.quavivan.free.tu.music.be.plus.widget.index;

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
 * Side bar of index letters. Letters are shown top to bottom in the order first added; touching or
 * sliding over one highlights it and reports it to the listener.
 */
public class AZWaveSideBarView extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    private static final int COLOR_LETTER = 0xFFED215D;
    private static final int COLOR_CHOSEN_TEXT = 0xFFFFFFFF;

    /**
     * Unique letters in the order first added; this order is both the draw order and the index
     * mChoose refers to.
     */
    private final List<String> mLetters = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mChosenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener mListener;
    /** Index of the touched letter, -1 when not touched. */
    private int mChoose = -1;
    /**
     * Upper limit of one letter's slot, 18dp.
     */
    private float mMaxItemHeight;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxItemHeight = dp(18);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mChosenPaint.setColor(COLOR_LETTER);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Adds a letter to the end of the bar; a letter already shown is ignored.
     */
    public void addLetter(String letter) {
        // The measured height grows with each letter, so a new layout is requested as well as a
        // redraw.
        if (letter != null && !mLetters.contains(letter)) {
            mLetters.add(letter);
            requestLayout();
            invalidate();
        }
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) dp(24) + getPaddingLeft() + getPaddingRight();
        // 18dp per letter plus padding, with one slot reserved when there are no letters.
        int h = (int) (mMaxItemHeight * Math.max(mLetters.size(), 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float itemHeight() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller of 18dp and an even share of the height; 26 letters in 300px with 36px slots
        // allowed gives 300/26, about 11.5px each.
        return Math.min(mMaxItemHeight, available / Math.max(mLetters.size(), 1));
    }

    /** Top of the first letter; the letters are centred vertically. */
    private float listTop() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the block; when the letters fill the height, this is simply the top padding.
        return getPaddingTop() + (available - itemHeight() * mLetters.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float top = listTop();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            float cy = top + itemH * i + itemH / 2f;
            if (i == mChoose) {
                // The highlight circle's diameter equals the slot height.
                canvas.drawCircle(cx, cy, itemH / 2f, mChosenPaint);
                // The text paint is shared by all letters, so its colour is set again for every
                // letter.
                mTextPaint.setColor(COLOR_CHOSEN_TEXT);
            } else {
                mTextPaint.setColor(COLOR_LETTER);
            }
            // Subtracting half of ascent plus descent centres the glyphs vertically on cy.
            canvas.drawText(mLetters.get(i), cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Without letters the touch is still consumed, so later events keep coming here,
                // but nothing is chosen.
                if (mLetters.isEmpty()) {
                    return true;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Example: y at listTop + 2.5 slots gives 2. The int cast truncates toward zero,
                // so a touch slightly above the list also yields 0, and the clamp covers touches
                // farther off.
                int index = (int) ((event.getY() - listTop()) / itemHeight());
                index = Math.max(0, Math.min(mLetters.size() - 1, index));
                // Reports only a change of letter, so sliding within one slot calls the listener
                // once.
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onLetterChange(mLetters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight only; the listener is not told that the touch ended.
                mChoose = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
