/*
 * Spaces every item of a linear list by giving it half of the configured offset on both sides
 * along the list's direction. Adjacent items end up one full offset apart, and the two ends get
 * half an offset.
 */
package com.quavivan.free.tu.music.be.plus.widget;

import android.graphics.Rect;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 两个Item 公用偏移量
 *
 */
public class HalfItemDecoration extends RecyclerView.ItemDecoration
{
    public static final int ORIENTATION_HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = LinearLayoutManager.VERTICAL;

    /**
     * Source retention means this only lets lint check constructor arguments and leaves nothing at
     * runtime.
     */
    @IntDef(value = {ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Orientation
    {

    }

    private int mOrientation;

    private int mItemOffsets;

    public HalfItemDecoration(@Orientation int orientation)
    {
        mOrientation = orientation;
    }

    public void setOrientation(int orientation)
    {
        mOrientation = orientation;
    }

    public void setItemOffsets(int offsets)
    {
        mItemOffsets = offsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Any orientation other than horizontal is treated as vertical, and the cross-axis sides
        // of outRect are left as they are.
        if (mOrientation == LinearLayoutManager.HORIZONTAL)
        {
            outRect.right = mItemOffsets / 2;
            outRect.left = mItemOffsets / 2;
        } else
        {
            outRect.bottom = mItemOffsets / 2;
            outRect.top = mItemOffsets / 2;
        }

    }
}
