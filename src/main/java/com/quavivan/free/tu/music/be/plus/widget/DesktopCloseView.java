/*
 * Draws the drop target shown while the desktop player is being dragged: a filled circle as wide
 * as the view, centred horizontally and touching the view's top, with the close icon drawn over
 * it. onSizeChanged computes the geometry, onDraw uses it, and DesktopPlayerLayout reads the
 * radius through getR to test where a drag is released.
 */
package com.quavivan.free.tu.music.be.plus.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import base.util.SizeUtil;

import free.musictube.musicplayer.mp3player.R;

public class DesktopCloseView extends View
{
    private Paint mPaint;
    private float mR;
    private Drawable mCloseDrawable;
    private float mCx;
    private float mCy;
    private Rect mBounds = new Rect();
    private int dp39;

    public DesktopCloseView(Context context)
    {
        super(context);
        init(context);
    }

    public DesktopCloseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public DesktopCloseView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init(Context context)
    {
        Resources res = context.getResources();
        mCloseDrawable = res.getDrawable(R.drawable.icon_desktop_close);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xd6000000);
        dp39 = (int) SizeUtil.dp2px(39);
    }

    float getR()
    {
        return mR;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        mBounds.left = 0;
        mBounds.top = 0;
        mBounds.right = w;
        mBounds.bottom = h;

        // Integer division runs before the value is widened to float, so a 255 px wide view gives
        // a radius of 127, not 127.5.
        mR = w / 2;

        mCx = mBounds.centerX();
        // The centre sits one radius down, so the circle touches the view's top. At the 254 by 106
        // dp size DesktopPlayerLayout gives this view, the centre is 127 dp down and only the
        // circle's upper cap is visible.
        mCy = mR;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawCircle(mCx, mCy, mR, mPaint);

        if (mCloseDrawable != null)
        {
            final int w = mCloseDrawable.getIntrinsicWidth();
            final int h = mCloseDrawable.getIntrinsicHeight();
            final int l = mBounds.centerX() - w / 2;
            // The icon's top is fixed at 39 dp and not derived from the circle, so it stays put
            // whatever the view's height.
            final int t = dp39;

            mCloseDrawable.setBounds(l, t, l + w, t + h);
            mCloseDrawable.draw(canvas);
        }
    }

}
