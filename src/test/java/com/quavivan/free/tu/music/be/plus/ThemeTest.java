/*
 * Checks the theme picker opened from the drawer. Picking a preset or a custom image must change
 * the background image (state_theme_bg) on screens already open and on screens opened later, and
 * the choice must survive restart, which clears ThemeProvider's statics and calls init as a new
 * process would. themeOf reads which drawable resource a background was made from, colourOf reads
 * the centre pixel of a bitmap background, and markedTheme finds the one grid item marked current.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import base.theme.ThemeProvider;

import com.quavivan.free.tu.music.be.plus.module.equalizer.EqualizerActivity;
import com.quavivan.free.tu.music.be.plus.module.settings.SettingsActivity;
import com.quavivan.free.tu.music.be.plus.module.theme.ThemeActivity;

import free.musictube.musicplayer.mp3player.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * NATIVE graphics mode makes bitmaps hold real pixels; the PNG round trip and getPixel in colourOf
 * depend on it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest extends DrawerHost {

    @Test
    public void drawerOpensThemesWhosePickShowsOnThemedScreensAndIsKept() throws Exception {
        Activity equalizer = open(R.id.menu_item_equalizer, EqualizerActivity.class).get();
        ThemeActivity themes = open(R.id.menu_item_themes, ThemeActivity.class).get();
        RecyclerView grid = themes.findViewById(R.id.theme_rv);
        // There are 12 presets; preset 0 is marked and shown before any pick.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(0, markedTheme(grid));
        assertEquals(R.drawable.theme_img0, themeOf(mHome));

        // Tapping position 4 moves the marker and every shown background to theme_img4.
        tap(grid.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(4, markedTheme(grid));
        assertEquals(R.drawable.theme_img4, themeOf(mHome));
        assertEquals(R.drawable.theme_img4, themeOf(themes));
        // The equalizer screen's background is checked for visibility directly, since themeOf
        // asserts the view is shown.
        assertEquals(View.GONE, equalizer.findViewById(R.id.state_theme_bg).getVisibility());

        restart();
        // After restart, a screen opened fresh reads the kept choice.
        assertEquals(R.drawable.theme_img4, themeOf(open(R.id.menu_item_settings, SettingsActivity.class).get()));
    }

    @Test
    public void customImageShowsOnThemedScreensAndIsKept() throws Exception {
        ThemeActivity themes = open(R.id.menu_item_themes, ThemeActivity.class).get();
        tap(themes.findViewById(R.id.theme_custom));
        // The pick is started for a result; taking it gives the intent the result must answer.
        Intent pick = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // One solid colour, so any pixel of the image, including the centre one colourOf reads, is
        // 0xFF3366CC.
        image.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the PNG bytes for that uri, so the app can open what was
        // picked.
        shadowOf(mApp.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the pick to ThemeActivity as if the picker had returned that uri.
        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        assertEquals(View.VISIBLE, themes.findViewById(R.id.theme_custom_current).getVisibility());
        // With a custom image, no preset is marked.
        assertEquals(-1, markedTheme(themes.findViewById(R.id.theme_rv)));
        // Waited for, because colourOf gives 0 until each background holds the decoded bitmap.
        waitFor(() -> colourOf(mHome) == 0xFF3366CC && colourOf(themes) == 0xFF3366CC);

        restart();
        Activity settings = open(R.id.menu_item_settings, SettingsActivity.class).get();
        waitFor(() -> colourOf(settings) == 0xFF3366CC);
    }

    /** A new process: ThemeProvider's statics start empty and App's start reads the choice again. */
    private void restart() {
        // Resets to preset 0 with no image path, as a new process would have them.
        ReflectionHelpers.setStaticField(ThemeProvider.class, "sCurr", 0);
        ReflectionHelpers.setStaticField(ThemeProvider.class, "sImagePath", null);
        ThemeProvider.init(mApp);
    }

    /** The adapter position of the theme marked current, -1 for none. */
    private int markedTheme(RecyclerView grid) {
        // Lets pending layout run so the grid's children show the latest choice.
        waitFor(() -> true);
        int marked = -1;
        // Only laid-out children are scanned, so an item scrolled off screen is not counted.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.theme_item_current).getVisibility() == View.VISIBLE) {
                // A second marked item fails here, so the result is the only marked one.
                assertEquals(-1, marked);
                marked = grid.getChildAdapterPosition(grid.getChildAt(i));
            }
        }
        return marked;
    }

    /** The theme image behind the screen. */
    private static int themeOf(Activity activity) {
        ImageView bg = activity.findViewById(R.id.state_theme_bg);
        assertTrue(bg.isShown());
        // getCreatedFromResId gives the resource the drawable was built from, comparable with the
        // R.drawable ids.
        return shadowOf(bg.getDrawable()).getCreatedFromResId();
    }

    private static int colourOf(Activity activity) {
        Drawable drawable = ((ImageView) activity.findViewById(R.id.state_theme_bg)).getDrawable();
        // A preset resource, or no image yet, gives 0, which never equals the opaque 0xFF3366CC.
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
