/*
 * Spaces grid items by giving every item half of each configured gap on each side, so two
 * neighbours together make one full gap. The first and last rows get no outer vertical space. The
 * two setters must set the gaps before layout, and getItemOffsets reads them.
 */
package com.quavivan.free.tu.music.be.plus.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid 布局 ItemDecoration
 *
 */
public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration
{
    private int mVerticalItemOffsets;
    private int mHorizontalItemOffsets;

    public void setVerticalItemOffsets(int verticalItemOffsets)
    {
        mVerticalItemOffsets = verticalItemOffsets;
    }

    public void setHorizontalItemOffsets(int horizontalItemOffsets)
    {
        mHorizontalItemOffsets = horizontalItemOffsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        final int pos = parent.getChildAdapterPosition(view);
        // An odd gap loses a pixel: a horizontal offset of 9 gives 4 per side, so neighbours end
        // up 8 apart.
        final int halfH = mHorizontalItemOffsets / 2;
        final int halfV = mVerticalItemOffsets / 2;
        final boolean isTopEdge = isTopEdge(pos, parent);
        final boolean isBottomEdge = isBottomEdge(pos, parent);

        outRect.left = halfH;
        outRect.right = halfH;
        outRect.top = isTopEdge ? 0 : halfV;
        outRect.bottom = isBottomEdge ? 0 : halfV;

    }

    /**
     * An item is in the first row when its adapter position is below the span count, which holds
     * only if each item takes one span. With any other layout manager, no item counts as top. A
     * view with no adapter position (-1) counts as top.
     */
    private boolean isTopEdge(int pos, RecyclerView parent)
    {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        if (manager instanceof GridLayoutManager)
        {
            GridLayoutManager gridManager = (GridLayoutManager) manager;

            return pos < gridManager.getSpanCount();
        }
        return false;
    }

    private boolean isBottomEdge(int pos, RecyclerView parent)
    {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager)
        {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            // total count
            final int size = gridManager.getItemCount();
            // span count
            final int spanCount = gridManager.getSpanCount();

            // This is the number of items in the last row. With 10 items in 3 columns, the
            // remainder 1 marks only position 9. With 9 items the remainder is 0, which means a
            // full row of 3, positions 6 to 8.
            int lastRowSpan = size % spanCount;
            if (lastRowSpan == 0)
            {
                lastRowSpan = spanCount;
            }

            return pos >= size - lastRowSpan;
        }
        return false;
    }

    private boolean isLeftEdge(int pos, RecyclerView parent)
    {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        if (manager instanceof GridLayoutManager)
        {
            GridLayoutManager gridManager = (GridLayoutManager) manager;

            return (pos % gridManager.getSpanCount()) == 0;
        }
        return false;
    }

    private boolean isRightEdge(int pos, RecyclerView parent)
    {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        if (manager instanceof GridLayoutManager)
        {
            GridLayoutManager gridManager = (GridLayoutManager) manager;


            return (pos + 1) % gridManager.getSpanCount() == 0;

        }
        return false;
    }
}
