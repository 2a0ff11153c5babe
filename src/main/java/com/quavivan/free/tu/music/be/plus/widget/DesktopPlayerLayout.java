/*
 * Shows the player as its own overlay window that the user can drag around the screen, plus a
 * second window at the bottom centre that acts as a close target. init builds the window
 * parameters for both, and addToWindow and removeFromWindow attach and detach them. A drag is
 * detected in onInterceptTouchEvent once the finger passes the touch slop. After that,
 * onTouchEvent moves the window, offsetX and offsetY keep it on screen, and a release over the
 * close target calls the listener's onPlayerClose.
 */
package com.quavivan.free.tu.music.be.plus.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import base.util.SizeUtil;

public class DesktopPlayerLayout extends FrameLayout
{
    private WindowManager.LayoutParams mParams;
    private WindowManager.LayoutParams mCloseParams;
    private WindowManager mWindowManager;
    private OnCloseListener mOnCloseListener;
    private DesktopCloseView mCloseView;

    /**
     * Screen size in pixels, read once in init and used for the start position, the drag limits
     * and the close hit test.
     */
    private Point mDisplaySize = new Point();
    private Point mPos = new Point();

    private float mFirstX, mLastX, mFirstY, mLastY;
    private int mTouchSlop;

    /**
     * Set once a gesture moves past the touch slop, so this view keeps the rest of the gesture
     * instead of passing it to its children. It is reset on each ACTION_DOWN that reaches
     * onInterceptTouchEvent.
     */
    private boolean mSelfIntercept = false;

    public DesktopPlayerLayout(Context context)
    {
        super(context);
        init(context);
    }

    public DesktopPlayerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public DesktopPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getSize(mDisplaySize);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mCloseView = new DesktopCloseView(context);

        final int wSize = (int) SizeUtil.dp2px(160);
        final int hSize = (int) SizeUtil.dp2px(114);

        int type;
        // From Android O onwards, apps must use TYPE_APPLICATION_OVERLAY for overlay windows
        // instead of the older system alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else
        {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        mParams = new WindowManager.LayoutParams(
                // 子View宽高
                wSize,
                hSize,
                // 指定window类型
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                // 透明效果
                PixelFormat.TRANSLUCENT
        );

        final int right = (int) SizeUtil.dp2px(20);

        mParams.gravity = Gravity.LEFT | Gravity.TOP;

        // The 160 dp wide window starts with its right edge 20 dp in from the screen's right edge,
        // and its top two window heights (228 dp) down.
        mPos.x = mDisplaySize.x - wSize - right;
        mPos.y = 2 * hSize;

        final int closeW = (int) (SizeUtil.dp2px(254));
        final int closeH = (int) (SizeUtil.dp2px(106));

        mCloseParams = new WindowManager.LayoutParams(
                // 子View宽高
                closeW,
                closeH,
                // 指定window类型
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                // 透明效果
                PixelFormat.TRANSLUCENT
        );

        // This gravity pins the close target to the bottom middle of the screen, which
        // isTouchInCircle depends on.
        mCloseParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    }

    public void addToWindow()
    {
        // Each add starts from mPos, not from wherever the window was last dragged.
        mParams.x = mPos.x;
        mParams.y = mPos.y;

        mCloseView.setVisibility(GONE);

        mWindowManager.addView(mCloseView, mCloseParams);
        mWindowManager.addView(this, mParams);
    }

    public void removeFromWindow()
    {
        // Both views must still be attached, since WindowManager throws when asked to remove a
        // view it does not hold.
        mWindowManager.removeView(this);
        mWindowManager.removeView(mCloseView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Raw screen coordinates are used because the window moves under the finger, which would
        // shift view-local coordinates.
        final float currentX = ev.getRawX();
        final float currentY = ev.getRawY();

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mSelfIntercept = false;
                mFirstX = mLastX = currentX;
                mFirstY = mLastY = currentY;
                break;
            case MotionEvent.ACTION_MOVE:

                // Distances are measured from the down point, so the first move past the slop
                // shifts the window by the whole distance. For example, with an 8 px slop, a
                // finger going from x 100 to 110 moves it 10 px.
                final float distanceX = currentX - mFirstX;
                final float distanceY = currentY - mFirstY;

                mLastX = currentX;
                mLastY = currentY;

                if (Math.abs(distanceX) > mTouchSlop || Math.abs(distanceY) > mTouchSlop)
                {
                    offsetContent(distanceX, distanceY);
                    mSelfIntercept = true;
                }
                break;
        }

        // Returning true takes the gesture away from the children, and its later events go to
        // onTouchEvent.
        return mSelfIntercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!mSelfIntercept)
        {
            return super.onTouchEvent(event);
        }

        final float currentX = event.getRawX();
        final float currentY = event.getRawY();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mFirstX = mLastX = currentX;
                mFirstY = mLastY = currentY;

                break;
            case MotionEvent.ACTION_MOVE:

                // Steps here are measured from the previous event, because earlier movement has
                // already been applied.
                final float diffX = currentX - mLastX;
                final float diffY = currentY - mLastY;

                mLastX = currentX;
                mLastY = currentY;

                offsetContent(diffX, diffY);

                break;
            case MotionEvent.ACTION_UP:

                // The close target is hidden on release and on cancel, so it shows only during a
                // drag.
                mCloseView.setVisibility(GONE);
                if (isTouchInCircle(currentX, currentY))
                {
                    // closed
                    if (mOnCloseListener != null)
                    {
                        mOnCloseListener.onPlayerClose();
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                mCloseView.setVisibility(GONE);
                break;
        }
        return true;

    }

    private boolean isTouchInCircle(float currentX, float currentY)
    {
        // This tests a band, not a true circle: the finger must be within the close view's height
        // of the screen bottom and within one radius of the screen's horizontal centre. On a 1080
        // px wide screen with a 380 px radius, x must lie between 160 and 920.
        return currentY > mDisplaySize.y - mCloseView.getHeight()
                && Math.abs(mDisplaySize.x / 2 - currentX) < mCloseView.getR();
    }

    private void offsetContent(float dx, float dy)
    {
        mCloseView.setVisibility(VISIBLE);

        mParams.x += offsetX(dx);
        mParams.y += offsetY(dy);

        mWindowManager.updateViewLayout(this, mParams);
    }

    /**
     * Clamps a horizontal step so the window stays fully on screen, dropping the fraction of dx.
     * On a 1080 px screen, a 240 px wide window at x 800 asked to move 100 right gets 40 and stops
     * at 840. At x 5, asked to move 20 left, it gets -5 and stops at 0.
     */
    private int offsetX(float dx)
    {
        int moveX = 0;
        if (dx > 0)
        {
            final int maxMoveX = mDisplaySize.x - mParams.x; // 右边最大还能移动的最大距离
            if (maxMoveX - getWidth() < dx)
            {
                moveX = maxMoveX - getWidth(); // 移动到右边边界
            } else
            {
                moveX = (int) dx;
            }
        } else if (dx < 0)
        {
            final int minMoveX = mParams.x; // 最多移动自己的x坐标
            if (minMoveX < -dx)
            {
                moveX = -mParams.x; // 移动到左边边界
            } else
            {
                moveX = (int) dx;
            }
        }

        return moveX;
    }

    /**
     * Applies the same clamping as offsetX to the vertical axis, against the display height and
     * this view's height.
     */
    private int offsetY(float dy)
    {
        int moveY = 0;
        if (dy > 0)
        {
            final int maxMoveY = mDisplaySize.y - mParams.y; // 下面最大还能移动的最大距离
            if (maxMoveY - getHeight() < dy)
            {
                moveY = maxMoveY - getHeight(); // 移动到下边边界
            } else
            {
                moveY = (int) dy;
            }
        } else if (dy < 0)
        {
            final int minMoveY = mParams.y; // 最多移动自己的y坐标
            if (minMoveY < -dy)
            {
                moveY = -mParams.y; // 移动到上边边界
            } else
            {
                moveY = (int) dy;
            }
        }
        return moveY;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener)
    {
        mOnCloseListener = onCloseListener;
    }

    public interface OnCloseListener
    {
        void onPlayerClose();
    }
}
