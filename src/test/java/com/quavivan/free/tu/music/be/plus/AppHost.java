package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.quavivan.free.tu.music.be.plus.api.ApiService;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.module.player.PlayerService;

import butterknife.internal.DebouncingOnClickListener;

import youtube.YoutubeStandIn;

/**
 * Does the host's part for the start command and the tests, as a device would: the app's process is
 * named after its package (BaseApplication checks that), the device is on wifi, and the YouTube Data
 * API is the stand-in from stubs/ on 127.0.0.1, and the system's part of PlayerService (binding it,
 * delivering the intents started for it) is done here. Then the app is started from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class AppHost {
    private static YoutubeStandIn sApi;
    private Process mProcess;
    protected Application mApp;
    protected ServiceController<PlayerService> mService;
    private int mStartId;

    @Before
    public void startHost() throws IOException {
        // A new start of the app, as in a new process: statics that outlive a Robolectric test go.
        forgetEngine();
        // ButterKnife takes no click until a runnable it posts has run; one dropped with the last
        // test's looper would leave every click ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (sApi == null) {
            sApi = YoutubeStandIn.start(new File("stubs/youtube/youtube-data.json"));
            System.setProperty("youtube.api.url", sApi.baseUrl());
        }
        mProcess = new ProcessBuilder("bash", "-c",
                "exec -a free.musictube.musicplayer.mp3player sleep 600").start();
        ShadowProcess.setPid((int) mProcess.pid());
        mApp = RuntimeEnvironment.getApplication();
        setWifi(true);
        // Android tells a connection of its service's end only when the service's process dies.
        shadowOf(mApp).setUnbindServiceCallsOnServiceDisconnected(false);
        mService = Robolectric.buildService(PlayerService.class).create();
        shadowOf(mApp).setComponentNameAndServiceForBindService(
                new ComponentName(mApp, PlayerService.class), mService.get().onBind(new Intent()));
    }

    /**
     * The network is lost for the rest of the test: the API stand-in stops, so the app's requests
     * fail from now on. The next test starts another stand-in and a client for it.
     */
    protected static void loseNetwork() {
        sApi.stop();
        sApi = null;
        ReflectionHelpers.setStaticField(ApiService.class, "sInstance", null);
    }

    /** The next DbEngine.get() opens the database anew, as after a restart of the app. */
    protected static void forgetEngine() {
        ReflectionHelpers.setStaticField(DbEngine.class, "sEngine", null);
    }

    @After
    public void stopHost() {
        mProcess.destroy();
    }

    protected void setWifi(boolean wifi) {
        ConnectivityManager cm = mApp.getSystemService(ConnectivityManager.class);
        int type = wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi ? info : null);
    }

    /** Starts the activity the manifest names as launcher, as the home screen does. */
    protected Activity launch() throws ClassNotFoundException {
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds (the API answers on other threads), delivering
     * the intents started for PlayerService as the system would.
     */
    protected void waitFor(BooleanSupplier condition) {
        long last = System.currentTimeMillis();
        long end = last + 10000;
        while (!condition.getAsBoolean()) {
            long now = System.currentTimeMillis();
            if (now > end) {
                throw new AssertionError("timed out");
            }
            // The app's clock moves with the real one, so delayed posts and animations run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(10, now - last)));
            last = now;
            Intent started;
            while ((started = shadowOf(mApp).getNextStartedService()) != null) {
                // Robolectric lists bindService's intents among the started ones: they carry nothing.
                if (started.getExtras() != null) {
                    mService.withIntent(started).startCommand(0, ++mStartId);
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows frames of the activity's window until the condition holds, as the display would: scroll-driven
     * animations (a drawer sliding open) move only when the window is drawn.
     */
    protected void showFrames(Activity activity, BooleanSupplier until) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            decor.draw(canvas);
            return until.getAsBoolean();
        });
    }

    /** The intent of the activity the app has just started, which must be a cls. */
    protected Intent next(Class<?> cls) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(mApp).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Builds the activity the app has just started, as the system would. */
    protected <T extends Activity> T opened(Class<T> cls) {
        return Robolectric.buildActivity(cls, next(cls)).setup().get();
    }

    /** Clicks the view, the main looper run before and after (ButterKnife takes one click a frame). */
    protected void tap(View view) {
        waitFor(() -> true);
        view.performClick();
        waitFor(() -> true);
    }

    /** Taps a row of the list, scrolled to it. */
    protected void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Waits for the toast the app shows (base.util.T shows it a moment after the call). */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Shows frames for a while of the app's clock (a list laid out and scrolled, say). */
    protected void showFrames(Activity activity, long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        showFrames(activity, () -> SystemClock.uptimeMillis() > end);
    }

    /** The texts a person sees on the screen, top to bottom. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window to a PNG under target/. */
    protected static File savePng(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
