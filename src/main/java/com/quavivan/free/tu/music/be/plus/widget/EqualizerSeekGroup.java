package com.quavivan.free.tu.music.be.plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Horizontal row holding one VerticalSeekBar per equalizer band. Children added without a weight
 * share the width evenly, so any number of bands fills the row.
 */
public class EqualizerSeekGroup extends LinearLayout {

    public EqualizerSeekGroup(Context context) {
        this(context, null);
    }

    public EqualizerSeekGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqualizerSeekGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params
                : generateLayoutParams(params);
        if (lp.weight == 0) {
            lp.weight = 1;
            lp.width = 0;
        }
        super.addView(child, index, lp);
    }
}
