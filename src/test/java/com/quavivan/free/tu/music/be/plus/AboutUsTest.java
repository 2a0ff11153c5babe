/*
 * Checks that the drawer's about-us item opens AboutUsActivity showing "About us" and "1.0". A
 * second test checks the item still opens it after the drawer menu fragment's view is destroyed
 * and rebuilt by a detach and reattach.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.quavivan.free.tu.music.be.plus.module.aboutus.AboutUsActivity;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

import org.junit.Test;

public class AboutUsTest extends DrawerHost {

    @Test
    public void drawerOpensAboutUsWithTitleAndVersion() throws Exception {
        AboutUsActivity about = open(R.id.menu_item_about_us, AboutUsActivity.class).get();
        List<String> texts = visibleTexts(about.getWindow().getDecorView());
        // The message is the list of seen texts, so a failure shows what was on the screen.
        assertTrue(texts.toString(), texts.contains("About us") && texts.contains("1.0"));
    }

    @Test
    public void theDrawerMenuMadeAgainStillOpensItsScreens() throws Exception {
        mHome = launch();
        FragmentManager fragments = ((AppCompatActivity) mHome).getSupportFragmentManager();
        Fragment menu = fragments.findFragmentById(R.id.drawer_menu_container);
        // its view is destroyed and made again, the fragment kept
        fragments.beginTransaction().detach(menu).commitNow();
        fragments.beginTransaction().attach(menu).commitNow();
        tap(mHome.findViewById(R.id.open_drawer_btn));
        // the item's click starts its screen (open waits for it)
        open(R.id.menu_item_about_us, AboutUsActivity.class);
    }
}
