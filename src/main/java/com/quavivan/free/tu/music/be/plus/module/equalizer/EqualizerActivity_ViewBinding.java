/*
 * Connects EqualizerActivity's annotated fields to views found under a root view and wires the
 * back button to onBackClick; unbind undoes both. The one-argument constructor uses the window's
 * decor view as that root. Each lookup throws if its id is missing or the view has a different
 * type.
 */
package com.quavivan.free.tu.music.be.plus.module.equalizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.free.tu.music.be.plus.widget.EqualizerSeekGroup;
import com.quavivan.free.tu.music.be.plus.widget.RoundTurnButton;

import free.musictube.musicplayer.mp3player.R;

public class EqualizerActivity_ViewBinding implements Unbinder {
  private EqualizerActivity target;

  private View view2131296387;

  @UiThread
  public EqualizerActivity_ViewBinding(EqualizerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EqualizerActivity_ViewBinding(final EqualizerActivity target, View source) {
    this.target = target;

    View view;
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.equalizer_switch, "field 'mSwitch'", SwitchCompat.class);
    target.mEqualizerSeekGroup = Utils.findRequiredViewAsType(source, R.id.equalizer_seekbars_container, "field 'mEqualizerSeekGroup'", EqualizerSeekGroup.class);
    target.mPresetRv = Utils.findRequiredViewAsType(source, R.id.equalizer_preset_rv, "field 'mPresetRv'", RecyclerView.class);
    target.mBassBoostSeek = Utils.findRequiredViewAsType(source, R.id.equalizer_bass_boost, "field 'mBassBoostSeek'", RoundTurnButton.class);
    target.mVirtualizerSeek = Utils.findRequiredViewAsType(source, R.id.equalizer_virtualizer, "field 'mVirtualizerSeek'", RoundTurnButton.class);
    target.mMask = Utils.findRequiredView(source, R.id.equalizer_disable_mask, "field 'mMask'");
    target.mMaxdB = Utils.findRequiredViewAsType(source, R.id.band_max, "field 'mMaxdB'", TextView.class);
    target.mMindB = Utils.findRequiredViewAsType(source, R.id.band_min, "field 'mMindB'", TextView.class);
    // The back button is kept in a field so unbind can remove its listener. The debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.equalizer_titlebar_back, "method 'onBackClick'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EqualizerActivity target = this.target;
    // target doubles as the bound flag: clearing it here makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mEqualizerSeekGroup = null;
    target.mPresetRv = null;
    target.mBassBoostSeek = null;
    target.mVirtualizerSeek = null;
    target.mMask = null;
    target.mMaxdB = null;
    target.mMindB = null;

    // Removing the listener drops its reference to the activity.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
