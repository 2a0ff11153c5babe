/*
 * Shows the settings screen: three switches mirror boolean flags in the private "play_config"
 * preferences, and three rows show a toast, a rate action or a share action through JumpUtil.
 * onInitView loads each flag into its switch and only then registers this activity as the change
 * listener, so onCheckedChanged writes a flag back only when the user flips a switch. launch opens
 * the screen from any Context.
 */
package com.quavivan.free.tu.music.be.plus.module.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import base.BaseActivity;
import base.util.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.util.JumpUtil;

import free.musictube.musicplayer.mp3player.R;

public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.notify_insert_headphone_switch)
    SwitchCompat mHeadPhoneSwitch;

    @BindView(R.id.wifi_only_switch)
    SwitchCompat mWifiOnlySwitch;

    @BindView(R.id.shake_to_next_switch)
    SwitchCompat mShakeToNextSwitch;

    /**
     * Opened once in onInitView and shared by the read path there and the write path in
     * onCheckedChanged, so it is null before onInitView runs.
     */
    private SharedPreferences mPlayConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public boolean useTheme() {
        return true;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showTitle();
        setTitle(R.string.settings);

        // Each key defaults to true when it has never been written, so a fresh install shows all
        // three switches on.
        mPlayConfig = getSharedPreferences("play_config", MODE_PRIVATE);
        boolean headphoneNotify = mPlayConfig.getBoolean("headphoneNotify", true);
        mHeadPhoneSwitch.setChecked(headphoneNotify);
        boolean onlyWifi = mPlayConfig.getBoolean("wifiOnly", true);
        mWifiOnlySwitch.setChecked(onlyWifi);
        boolean shakeToNext = mPlayConfig.getBoolean("shakeToNext", true);
        mShakeToNextSwitch.setChecked(shakeToNext);
        // Listeners are attached after setChecked on purpose; attaching them first would make the
        // initial restore call onCheckedChanged and rewrite the values just read.
        mHeadPhoneSwitch.setOnCheckedChangeListener(this);
        mWifiOnlySwitch.setOnCheckedChangeListener(this);
        mShakeToNextSwitch.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.clear_cache_bg, R.id.rate_us_bg, R.id.share_bg})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.clear_cache_bg:
                T.showShortToast("Done");
                break;
            case R.id.rate_us_bg:
                JumpUtil.jumpRate(this);
                break;
            case R.id.share_bg:
                JumpUtil.shareText(this, getString(R.string.share_app_text, "free.musictube.musicplayer.mp3player"));
                break;
        }
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all three switches, told apart by view id; any other id is ignored.
        // commit writes synchronously before returning, which the lint suppression above permits.
        switch (buttonView.getId()) {
            case R.id.notify_insert_headphone_switch:
                mPlayConfig.edit().putBoolean("headphoneNotify", isChecked).commit();
                break;
            case R.id.wifi_only_switch:
                mPlayConfig.edit().putBoolean("wifiOnly", isChecked).commit();
                break;
            case R.id.shake_to_next_switch:
                mPlayConfig.edit().putBoolean("shakeToNext", isChecked).commit();
                break;
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // Starting an activity from a non-Activity Context such as a service or the application
        // requires FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
