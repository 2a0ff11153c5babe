/*
 * Fills one section of a screen (a home-screen row) that is not a screen of its own. The subclass
 * declares its views with @BindView / @OnClick; bind(View) looks them up under the section's view
 * through the subclass's _ViewBinding and then calls fillData.
 */
package com.quavivan.free.tu.music.be.plus.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ViewBinder {
    protected Context mContext;

    public ViewBinder(Context context) {
        mContext = context;
    }

    /**
     * Binds the fields and clicks to the views under sectionView, then fills them. sectionView
     * must hold every id the subclass binds, or ButterKnife throws IllegalStateException.
     */
    public void bind(View sectionView) {
        ButterKnife.bind(this, sectionView);
        fillData();
    }

    public abstract void fillData();
}
