package com.quavivan.free.tu.music.be.plus;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher activity under Robolectric, saves
 * what the screen shows to target/screen.png and prints the screen's visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = ShadowPlayerPage.class)
public class AppStart extends AppHost {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 3) * 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        File png = savePng(activity, "screen");
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + png);
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
