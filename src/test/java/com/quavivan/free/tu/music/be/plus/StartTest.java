/*
 * Launches the app as the launcher would and checks that it lands on MainActivity under App. It
 * waits for the popular list, then checks the home pager's two pages and two tabs, and that the
 * drawer button opens the drawer with the settings item showing.
 */
package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.quavivan.free.tu.music.be.plus.module.home.MainActivity;
import com.quavivan.free.tu.music.be.plus.widget.DrawerLayout;

import free.musictube.musicplayer.mp3player.R;

import org.junit.Test;

public class StartTest extends AppHost {
    @Test
    public void launcherOpensHomeWithTwoTabsAndDrawer() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        assertTrue(mApp instanceof App);
        waitFor(() -> visibleTexts(activity.getWindow().getDecorView()).contains("Popular"));

        ViewPager pager = activity.findViewById(R.id.home_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        ViewGroup tabs = activity.findViewById(R.id.home_view_pager_tab);
        // The tab strip's first child holds one view per tab, so its child count is the number of
        // tabs.
        assertEquals(2, ((ViewGroup) tabs.getChildAt(0)).getChildCount());

        activity.findViewById(R.id.open_drawer_btn).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_root);
        // Frames run until the drawer reports open, so its animation has finished before isShown
        // is checked.
        showFrames(activity, () -> drawer.isDrawerOpen(activity.findViewById(R.id.drawer_menu_container)));
        assertTrue(activity.findViewById(R.id.menu_item_settings).isShown());
    }
}
