/*
 * Shows a themed screen titled with the about_us string and a fixed version label, and offers a
 * static launch helper that can start it from any Context.
 */
package com.quavivan.free.tu.music.be.plus.module.aboutus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;

import free.musictube.musicplayer.mp3player.R;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.about_us_app_version_tv)
    TextView mVersionTv;

    @Override
    protected void onInitView() {
        super.onInitView();
        showTitle();
        setTitle(R.string.about_us);
        mVersionTv.setText("1.0");
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // requires FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public boolean useTheme() {
        return true;
    }
}
