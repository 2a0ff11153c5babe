package com.quavivan.free.tu.music.be.plus.module.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavivan.free.tu.music.be.plus.AppHost;
import com.quavivan.free.tu.music.be.plus.ShadowPlayerPage;
import com.quavivan.free.tu.music.be.plus.module.home.MainActivity;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayDeque;
import java.util.Deque;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The player's jobs start from home: its first popular row played, and the screens the app then
 * opens shown in a stack whose lifecycle moves as the system's would (the one below stops).
 */
@Config(shadows = ShadowPlayerPage.class)
public abstract class PlayerHost extends AppHost {
    protected final Deque<ActivityController<? extends Activity>> mScreens = new ArrayDeque<>();

    protected MainActivity home() throws Exception {
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        mScreens.push(Robolectric.buildActivity(MainActivity.class, intent).setup());
        MainActivity home = (MainActivity) top();
        waitFor(() -> popular(home).getChildCount() > 0);
        return home;
    }

    protected static RecyclerView popular(Activity home) {
        return home.findViewById(R.id.recommend_popular_rv);
    }

    /** Home, its first popular row tapped, the player opened for it and playing. */
    protected PlayerActivity playFromHome() throws Exception {
        popular(home()).getChildAt(0).performClick();
        PlayerActivity player = open(PlayerActivity.class);
        waitFor(() -> mService.get().isPlaying());
        return player;
    }

    /** Shows the activity the app has started, as the system would. */
    protected <T extends Activity> T open(Class<T> cls) {
        waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = mScreens.peek();
        below.pause();
        mScreens.push(Robolectric.buildActivity(cls, intent).setup());
        below.stop();
        return cls.cast(top());
    }

    /** The top screen has finished: the one below comes back, then the top goes. */
    protected Activity closeTop() {
        ActivityController<? extends Activity> gone = mScreens.pop();
        gone.pause();
        mScreens.peek().restart().resume();
        gone.stop().destroy();
        waitFor(() -> true);
        return top();
    }

    protected Activity top() {
        return mScreens.peek().get();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
