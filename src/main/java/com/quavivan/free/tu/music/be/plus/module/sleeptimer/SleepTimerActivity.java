/*
 * Lets the user pick a sleep timer of off, 15, 30, 45 or 60 minutes, a custom length, or the
 * finish-song option, forwarding each choice to a bound PlayerService. onInitView binds the
 * service and preselects the off row; once onServiceConnected stores the service, fillInfo reads
 * the timer state back and highlights the matching row. Clicks are ignored until that connection
 * exists. setSelected keeps exactly one of the six rows marked with the check icon, and the
 * binding lasts until onDestroy or until the service disconnects, which closes the screen.
 */
package com.quavivan.free.tu.music.be.plus.module.sleeptimer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.module.player.PlayerService;

import free.musictube.musicplayer.mp3player.R;

public class SleepTimerActivity extends BaseActivity implements ServiceConnection {

    @BindView(R.id.sleep_timer_turn_off)
    TextView mTurnOff;

    @BindView(R.id.sleep_timer_15_mins)
    TextView mSt15mins;

    @BindView(R.id.sleep_timer_30_mins)
    TextView mSt30mins;

    @BindView(R.id.sleep_timer_45_mins)
    TextView mSt45mins;

    @BindView(R.id.sleep_timer_60_mins)
    TextView mSt60mins;

    @BindView(R.id.sleep_timer_custom)
    TextView mStCustom;

    /**
     * Null until onServiceConnected; every click path either checks it or runs only after that
     * check.
     */
    private PlayerService mService;

    /**
     * Check icon drawn at the end of whichever row is selected.
     */
    private Drawable mDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sleep_timer;
    }

    @Override
    public boolean useTheme() {
        return true;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SleepTimerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showTitle();
        setTitle(R.string.sleep_timer);
        mDrawable = getResources().getDrawable(R.drawable.icon_sleep_timer_check);
        // setCompoundDrawables draws a drawable at its own bounds, so without this the icon would
        // have zero size and not show.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());

        PlayerService.bind(this, this);
        // Only the selected state is set here, without the check icon, as a placeholder until
        // fillInfo applies the real service state.
        mTurnOff.setSelected(true);
    }

    @OnClick({R.id.sleep_timer_turn_off, R.id.sleep_timer_15_mins, R.id.sleep_timer_30_mins, R.id.sleep_timer_45_mins, R.id.sleep_timer_60_mins, R.id.sleep_timer_custom, R.id.finish_song_and_turn_off})
    void onViewClick(View view) {
        // Clicks before the service connects are dropped, so no row changes until mService is
        // available.
        if (mService == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.sleep_timer_turn_off:
                mService.turnOffSleepTimer();
                setSelected(mTurnOff);
                break;
            case R.id.sleep_timer_15_mins:
                mService.setSleepTime(15);
                setSelected(mSt15mins);
                break;
            case R.id.sleep_timer_30_mins:
                mService.setSleepTime(30);
                setSelected(mSt30mins);
                break;
            case R.id.sleep_timer_45_mins:
                mService.setSleepTime(45);
                setSelected(mSt45mins);
                break;
            case R.id.sleep_timer_60_mins:
                mService.setSleepTime(60);
                setSelected(mSt60mins);
                break;
            case R.id.sleep_timer_custom: {
                CustomSleepTimerDialog dialog = new CustomSleepTimerDialog();
                // The dialog only calls back with a value above zero, so the custom row is
                // highlighted only after a valid entry; cancelling leaves the current selection as
                // it was.
                dialog.setOnCustomSleepTime(new CustomSleepTimerDialog.OnCustomSleepTime() {
                    @Override
                    public void onCustomSleepTime(int mins) {
                        setSelected(mStCustom);
                        mService.setCustomSleepTime(mins);
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            }
            case R.id.finish_song_and_turn_off: {
                // Marks off as selected, asks the service for timeToSleep, and then turns the
                // sleep timer off, in that order.
                setSelected(mTurnOff);
                mService.timeToSleep();
                mService.turnOffSleepTimer();
                break;
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mService = ((PlayerService.PlayerBinder) service).getService();
        fillInfo();
    }

    private void fillInfo() {
        // Off takes priority, then custom; only a preset length is matched against 15, 30, 45 and
        // 60. Any other minute count matches no case and keeps the selection made in onInitView.
        if (!mService.isSleepTimerOn()) {
            setSelected(mTurnOff);
        } else if (mService.isCustomSleepTime()) {
            setSelected(mStCustom);
        } else {
            int minutes = mService.getSleepTime();
            switch (minutes) {
                case 15:
                    setSelected(mSt15mins);
                    break;
                case 30:
                    setSelected(mSt30mins);
                    break;
                case 45:
                    setSelected(mSt45mins);
                    break;
                case 60:
                    setSelected(mSt60mins);
                    break;
            }
        }
    }

    /**
     * Clears all six rows first so only one carries the selected state and icon; e.g. choosing 30
     * after 15 removes the icon from the 15 row.
     */
    private void setSelected(TextView textView) {
        unSelect(mTurnOff);
        unSelect(mSt15mins);
        unSelect(mSt30mins);
        unSelect(mSt45mins);
        unSelect(mSt60mins);
        unSelect(mStCustom);

        textView.setSelected(true);
        textView.setCompoundDrawables(null, null, mDrawable, null);
    }

    private void unSelect(TextView textView) {
        textView.setSelected(false);
        textView.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The screen closes rather than keep calling a disconnected service through the stale
        // mService.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses this same connection object, the one passed to PlayerService.bind in onInitView.
        unbindService(this);
    }

}
