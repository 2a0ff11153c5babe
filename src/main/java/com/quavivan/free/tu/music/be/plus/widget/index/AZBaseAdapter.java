package com.quavivan.free.tu.music.be.plus.widget.index;

import android.content.Context;

import base.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter for a letter-indexed list. The rows must already be in group order; the side bar jumps
 * with getSortLettersFirstPosition and AZTitleDecoration reads each row's letter.
 */
public abstract class AZBaseAdapter<T, VH extends BaseAdapter.ViewHolder> extends BaseAdapter<AZItemEntity<T>, VH> {

    public AZBaseAdapter(Context context, List<AZItemEntity<T>> data) {
        super(context, data);
    }

    /**
     * Sort letter of the row at position, or null when there is no such row.
     */
    public String getSortLetters(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position).getSortLetters();
    }

    /**
     * First position whose sort letter equals letters, or -1 when no row has it.
     */
    public int getSortLettersFirstPosition(String letters) {
        if (mData == null || letters == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (letters.equals(mData.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }
}
