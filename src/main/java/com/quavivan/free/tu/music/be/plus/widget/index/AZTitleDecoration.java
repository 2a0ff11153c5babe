/*
 * Adds letter title bars to a RecyclerView. titleAt asks the AZBaseAdapter for a row's letter and
 * compares it with the previous row's letter, so a title appears only where the letter changes.
 * getItemOffsets reserves the bar's height above each such row, and onDraw paints the bar and
 * letter into that space for every attached child. TitleAttributes supplies the sizes and colours.
 * Colours and text size are copied into paints in the constructor, while the bar height and text
 * padding are read from the attributes on each use.
 */
package com.quavivan.free.tu.music.be.plus.widget.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a title bar with the group's letter above the first row of each letter group. The list's
 * adapter must be an AZBaseAdapter; the decoration draws nothing for other adapters.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sizes and colours of the title bars.
     */
    public static class TitleAttributes {
        /**
         * Bar height, 24dp; used both as the row's top offset and as the painted bar's height.
         */
        int mItemTitleHeight;
        /**
         * Left indent of the letter from the list's padded left edge, 16dp.
         */
        int mTextPadding;
        float mTextSize;
        /**
         * Colour defaults; the fields are package-private, so only this package can change them
         * before the decoration is built.
         */
        int mTextColor = 0xFF333333;
        int mBackgroundColor = 0xFFEEEEEE;

        public TitleAttributes(Context context) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            mItemTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
            mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
        }
    }

    private final TitleAttributes mAttributes;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        mAttributes = attributes;
        mBackgroundPaint.setColor(attributes.mBackgroundColor);
        mTextPaint.setColor(attributes.mTextColor);
        mTextPaint.setTextSize(attributes.mTextSize);
        mTextPaint.setFakeBoldText(true);
    }

    /**
     * The group letter when position starts a new group, otherwise null.
     */
    private String titleAt(RecyclerView parent, int position) {
        // Rows being removed or not yet bound have NO_POSITION and get no title.
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof AZBaseAdapter)) {
            return null;
        }
        AZBaseAdapter<?, ?> adapter = (AZBaseAdapter<?, ?>) parent.getAdapter();
        String letters = adapter.getSortLetters(position);
        if (letters == null) {
            return null;
        }
        // Position 0 always starts a group; letters A, A, B give titles at positions 0 and 2 only.
        if (position == 0 || !letters.equals(adapter.getSortLetters(position - 1))) {
            return letters;
        }
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (titleAt(parent, parent.getChildAdapterPosition(view)) != null) {
            // Pushes the row down by the bar height; onDraw paints into exactly this gap.
            outRect.set(0, mAttributes.mItemTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The bar spans the list's width inside its horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Only attached children are visited, so only bars of laid-out rows are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(parent, parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar ends at the top of the row's margin box and follows the row's translation,
            // so it moves with item animations.
            int bottom = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
            int top = bottom - mAttributes.mItemTitleHeight;
            c.drawRect(left, top, right, bottom, mBackgroundPaint);
            // Baseline centred vertically in the bar.
            float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
            c.drawText(title, left + mAttributes.mTextPadding, baseline, mTextPaint);
        }
    }
}
