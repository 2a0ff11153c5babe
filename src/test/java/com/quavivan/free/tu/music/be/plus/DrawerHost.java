package com.quavivan.free.tu.music.be.plus;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import free.musictube.musicplayer.mp3player.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the screens of the home drawer as a person does: the launcher's home, its drawer button,
 * then a menu item; the screen the item starts is created as the system would. (The drawer's
 * sliding is StartTest's; the menu items take clicks while it slides.)
 */
abstract class DrawerHost extends AppHost {
    protected Activity mHome;

    protected <T extends Activity> ActivityController<T> open(int menuId, Class<T> cls) throws Exception {
        if (mHome == null) {
            mHome = launch();
            tap(mHome.findViewById(R.id.open_drawer_btn));
        }
        tap(mHome.findViewById(menuId));
        ActivityController<T> controller = Robolectric.buildActivity(cls, next(cls)).setup();
        waitFor(() -> true);
        return controller;
    }

    /** A finger put down on the window at the first point, moved through the others and lifted. */
    protected static void drag(Activity activity, float[]... points) {
        View decor = activity.getWindow().getDecorView();
        long t = 0;
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(0, t += 10, action, points[i][0], points[i][1], 0);
            decor.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Where a point of the view, given as fractions of its size, is in its window. */
    protected static float[] at(View view, float fx, float fy) {
        int[] pos = new int[2];
        view.getLocationInWindow(pos);
        return new float[]{pos[0] + view.getWidth() * fx, pos[1] + view.getHeight() * fy};
    }
}
