/*
 * Lets the user switch an equalizer, bass boost and virtualizer on or off, pick a preset or drag
 * one vertical bar per band, and keeps every choice in the "play_config" preferences. onInitView
 * creates a MediaPlayer to get an audio session and attaches the three effects to it. It then
 * builds one bar per band and restores the saved levels, preset and strengths before applying the
 * saved on/off state. Throughout, bar progress and band level differ by mBandMaxLevel. A stored
 * preset index of -1 means custom, which the preset list shows at position 0. The effects and the
 * player are released in onDestroy.
 */
package com.quavivan.free.tu.music.be.plus.module.equalizer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;
import base.util.SizeUtil;
import base.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.widget.EqualizerSeekGroup;
import com.quavivan.free.tu.music.be.plus.widget.RoundTurnButton;
import com.quavivan.free.tu.music.be.plus.widget.VerticalSeekBar;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * equalizer
 */
@SuppressLint("ApplySharedPref")
public class EqualizerActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, VerticalSeekBar.OnSeekBarChangeListener,
        BaseAdapter.OnItemClickListener, RoundTurnButton.OnTurnButtonChangeListener {

    @BindView(R.id.equalizer_switch)
    SwitchCompat mSwitch;
    @BindView(R.id.equalizer_seekbars_container)
    EqualizerSeekGroup mEqualizerSeekGroup;
    @BindView(R.id.equalizer_preset_rv)
    RecyclerView mPresetRv;
    @BindView(R.id.equalizer_bass_boost)
    RoundTurnButton mBassBoostSeek;
    @BindView(R.id.equalizer_virtualizer)
    RoundTurnButton mVirtualizerSeek;
    @BindView(R.id.equalizer_disable_mask)
    View mMask;
    @BindView(R.id.band_max)
    TextView mMaxdB;
    @BindView(R.id.band_min)
    TextView mMindB;

    private SharedPreferences mPlayConfigSp;
    private LinearLayoutManager mLayoutManager;
    private PresetAdapter mPresetAdapter;

    private Equalizer mEqualizer;
    private BassBoost mBassBoost;
    private Virtualizer mVirtualizer;
    private MediaPlayer mMediaPlayer;

    /**
     * This is the upper band level, in millibels, reported by the equalizer. Progress minus this
     * value gives the level passed to setBandLevel: with a max of 1500, a bar at progress 1500
     * sets level 0.
     */
    private short mBandMaxLevel;

    @Override
    protected void onInitView() {
        super.onInitView();
        // Giving the mask a click listener makes it clickable, so it consumes taps while it is
        // visible. Its click sound is turned off because the tap does nothing.
        mMask.setOnClickListener(this);
        mMask.setSoundEffectsEnabled(false);
        mPlayConfigSp = getSharedPreferences("play_config", MODE_PRIVATE);
        boolean enable = mPlayConfigSp.getBoolean("equalizer_enable", false);
        mSwitch.setChecked(enable);
        mSwitch.setOnCheckedChangeListener(this);

        mMediaPlayer = new MediaPlayer();
        int sessionId = mMediaPlayer.getAudioSessionId();
        // The effects use priority 0 on the MediaPlayer's session. They must exist before the init
        // methods below, which read band counts and presets from them.
        mEqualizer = new Equalizer(0, sessionId);
        mBassBoost = new BassBoost(0, sessionId);
        mVirtualizer = new Virtualizer(0, sessionId);

        initEqualizer();
        initPresets();
        initBassBoost();
        initVirtualizer();

        // Shows the mask when the effects are disabled, enables or disables all three effects, and
        // writes the state back to preferences.
        changeState(enable);
    }

    private void initBassBoost() {
        // The saved turn-button progress is used directly as the bass boost strength, cast to
        // short.
        int progress = mPlayConfigSp.getInt("equalizer_bass_boost", 0);
        mBassBoostSeek.setProgress(progress);
        mBassBoost.setStrength((short) progress);
        mBassBoostSeek.setOnTurnButtonChangeListener(this);
    }

    private void initVirtualizer() {
        int progress = mPlayConfigSp.getInt("equalizer_virtualizer", 0);
        mVirtualizerSeek.setProgress(progress);
        mVirtualizer.setStrength((short) progress);
        mVirtualizerSeek.setOnTurnButtonChangeListener(this);
    }

    private void initPresets() {
        short numberOfPresets = mEqualizer.getNumberOfPresets();
        // With no presets, the list is hidden and no adapter is created.
        if (numberOfPresets <= 0) {
            mPresetRv.setVisibility(View.GONE);
            return;
        }
        List<String> data = new ArrayList<>();
        mPresetAdapter = new PresetAdapter(this, data);
        int checked = mPlayConfigSp.getInt("equalizer_preset_index", -1);
        // The loop starts at -1, so list position 0 is the custom entry and position p is preset p
        // - 1. A stored index of 2 therefore checks and scrolls to position 3, and the default -1
        // selects position 0.
        for (short i = -1; i < numberOfPresets; i++) {
            String item = i >= 0 ? mEqualizer.getPresetName(i) : getString(R.string.custom);
            data.add(item);
        }
        mPresetAdapter.setChecked(checked + 1);
        mPresetAdapter.setOnItemClickListener(this);
        mPresetRv.setAdapter(mPresetAdapter);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPresetRv.setLayoutManager(mLayoutManager);
        mLayoutManager.scrollToPositionWithOffset(checked + 1, 0);
    }

    private void initEqualizer() {
        short[] bandLevelRange = mEqualizer.getBandLevelRange();
        // Range values are in millibels, so dividing by 100 gives the dB labels: -1500 shows as
        // -15.
        mBandMaxLevel = bandLevelRange[1];
        mMindB.setText(String.valueOf(bandLevelRange[0] / 100));
        mMaxdB.setText(String.valueOf(bandLevelRange[1] / 100));
        int margin = (int) SizeUtil.dp2px(14);

        short numberOfBands = mEqualizer.getNumberOfBands();
        for (short i = 0; i < numberOfBands; i++) {
            VerticalSeekBar seekBar = (VerticalSeekBar) getLayoutInflater().
                    inflate(R.layout.equalizer_seekbar_layout, mEqualizerSeekGroup, false);
            // The bar's span equals the full level range, for example 3000 for a range of -1500 to
            // 1500.
            seekBar.setMax(bandLevelRange[1] - bandLevelRange[0]);
            seekBar.addOnSeekBarChangeListener(this);
            // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz. For example,
            // 14000000 becomes 14000 Hz and shows as "14kHz", 3600 Hz shows as "3.6kHz", and 60 Hz
            // goes through the value_of_hz string.
            int freq = mEqualizer.getCenterFreq(i) / 1000;
            if (freq >= 1000) {
                if (freq % 1000 == 0) {
                    String text = String.format(Locale.getDefault(), "%dkHz", freq / 1000);
                    seekBar.setText(text);
                } else {
                    String text = String.format(Locale.getDefault(), "%.1fkHz", freq * 1.0f / 1000);
                    seekBar.setText(text);
                }
            } else {
                seekBar.setText(getString(R.string.value_of_hz, freq));
            }
            // The band label doubles as the preference key for that band's level, so changing the
            // label format loses saved levels. When nothing is saved, the default progress of
            // mBandMaxLevel gives level 0.
            int progress = mPlayConfigSp.getInt(seekBar.getText(), mBandMaxLevel);
            seekBar.setProgress(progress);
            // progress is offset by mBandMaxLevel from the band level
            mEqualizer.setBandLevel(i, (short) (progress - mBandMaxLevel));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
            //set margins
            if (i == 0) {
                lp.rightMargin = margin;
            } else {
                lp.rightMargin = margin;
                lp.leftMargin = margin;
            }
            mEqualizerSeekGroup.addView(seekBar, lp);
        }
    }

    private void fillEqualizerSeek() {
        int presetIndex = mPlayConfigSp.getInt("equalizer_preset_index", -1);
        if (presetIndex >= 0) {
            // After the preset is applied, its band levels are read back and turned into progress.
            // Each is then stored under its band label, so the custom state starts from these
            // values if a bar is dragged later.
            mEqualizer.usePreset((short) presetIndex);
            Equalizer.Settings properties = mEqualizer.getProperties();
            SharedPreferences.Editor edit = mPlayConfigSp.edit();
            for (short i = 0; i < properties.numBands; i++) {
                VerticalSeekBar seekBar = (VerticalSeekBar) mEqualizerSeekGroup.getChildAt(i);
                int progress = properties.bandLevels[i] + mBandMaxLevel;
                seekBar.setProgress(progress);
                edit.putInt(seekBar.getText(), seekBar.getProgress());
            }
            edit.commit();
        } else {
            int childCount = mEqualizerSeekGroup.getChildCount();
            for (short i = 0; i < childCount; i++) {
                VerticalSeekBar seekBar = (VerticalSeekBar) mEqualizerSeekGroup.getChildAt(i);
                // In custom mode, levels are restored from the saved per-band progress, using the
                // same default and offset as initEqualizer.
                int progress = mPlayConfigSp.getInt(seekBar.getText(), mBandMaxLevel);
                seekBar.setProgress(progress);
                mEqualizer.setBandLevel(i, (short) (progress - mBandMaxLevel));
            }
        }
    }

    private void changeState(boolean enable) {
        if (enable) {
            mMask.setVisibility(View.GONE);
        } else {
            mMask.setVisibility(View.VISIBLE);
        }
        // commit writes synchronously, which the class-level ApplySharedPref suppression permits.
        mPlayConfigSp.edit().putBoolean("equalizer_enable", enable).commit();
        mEqualizer.setEnabled(enable);
        mBassBoost.setEnabled(enable);
        mVirtualizer.setEnabled(enable);
    }

    @OnClick(R.id.equalizer_titlebar_back)
    void onBackClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equalizer;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changeState(isChecked);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, EqualizerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    @Override
    public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled here, so programmatic progress updates do not switch away
        // from a chosen preset.
        if (fromUser) {
            int presetIndex = mPlayConfigSp.getInt("equalizer_preset_index", -1);
            // Dragging any bar turns a chosen preset into custom: index -1 is saved and list
            // position 0 is checked.
            if (presetIndex >= 0) {
                mPlayConfigSp.edit().putInt("equalizer_preset_index", -1).commit();
                mPresetAdapter.setChecked(0);
                mLayoutManager.scrollToPositionWithOffset(0, 0);
            }
            int index = mEqualizerSeekGroup.indexOfChild(seekBar);
            // A bar's child index is its band number because the bars were added in band order.
            mEqualizer.setBandLevel((short) index, (short) (progress - mBandMaxLevel));
        }
    }

    @Override
    public void onStartTrackingTouch(VerticalSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(VerticalSeekBar seekBar) {
        // A band's level is saved only when the drag ends, keyed by its band label.
        mPlayConfigSp.edit().putInt(seekBar.getText(), seekBar.getProgress()).commit();
    }

    @Override
    public void onItemClick(int position) {
        mPresetAdapter.setChecked(position);
        // The list position is shifted by one to get the stored index: position 0 stores -1
        // (custom), and position 3 stores preset 2.
        mPlayConfigSp.edit().putInt("equalizer_preset_index", position - 1).commit();
        fillEqualizerSeek();

    }

    @Override
    public void onProgressChanged(RoundTurnButton t, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        int id = t.getId();
        // Both turn buttons share this listener; any id other than bass boost is treated as the
        // virtualizer.
        if (id == R.id.equalizer_bass_boost) {
            mBassBoost.setStrength((short) progress);
        } else {
            mVirtualizer.setStrength((short) progress);
        }
    }

    /**
     * The effects and the player whose session they use hold native resources; they go with the
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEqualizer.release();
        mBassBoost.release();
        mVirtualizer.release();
        mMediaPlayer.release();
    }

    @Override
    public void onStartTrackingTouch(RoundTurnButton t) {

    }

    @Override
    public void onStopTrackingTouch(RoundTurnButton t) {
        // The strength is saved when the turn ends, under the same key that initBassBoost or
        // initVirtualizer reads on the next launch.
        SharedPreferences.Editor edit = mPlayConfigSp.edit();
        int id = t.getId();
        if (id == R.id.equalizer_bass_boost) {
            edit.putInt("equalizer_bass_boost", t.getProgress());
        } else {
            edit.putInt("equalizer_virtualizer", t.getProgress());
        }
        edit.commit();
    }
}
