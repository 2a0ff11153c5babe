package com.quavivan.free.tu.music.be.plus;

import static org.junit.Assert.assertTrue;

import com.quavivan.free.tu.music.be.plus.module.aboutus.AboutUsActivity;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

import org.junit.Test;

public class AboutUsTest extends DrawerHost {

    @Test
    public void drawerOpensAboutUsWithTitleAndVersion() throws Exception {
        AboutUsActivity about = open(R.id.menu_item_about_us, AboutUsActivity.class).get();
        List<String> texts = visibleTexts(about.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("About us") && texts.contains("1.0"));
    }
}
