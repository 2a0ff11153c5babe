/*
 * The home screen's drawer (activity_main names this class): the support DrawerLayout as it is,
 * kept under the app's own name for the layout and MainActivity.
 */
package com.quavivan.free.tu.music.be.plus.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DrawerLayout extends android.support.v4.widget.DrawerLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
