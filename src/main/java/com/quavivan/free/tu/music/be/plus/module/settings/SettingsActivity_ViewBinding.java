/*
 * Connects a SettingsActivity to its layout: the constructor looks up the three switches and
 * stores them into the activity's fields, and gives each of the three clickable rows a listener
 * that forwards to onViewClick. The switches get no listener here; their change listeners are set
 * by the activity itself. The row views are kept in fields only so unbind can remove those
 * listeners; unbind then clears both the activity's fields and its own, and may run only once.
 */
package com.quavivan.free.tu.music.be.plus.module.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View clearCacheBgView;

  private View rateUsBgView;

  private View shareBgView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no root view given, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // SwitchCompat; the quoted text names the field in that error.
    target.mHeadPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.notify_insert_headphone_switch, "field 'mHeadPhoneSwitch'", SwitchCompat.class);
    target.mWifiOnlySwitch = Utils.findRequiredViewAsType(source, R.id.wifi_only_switch, "field 'mWifiOnlySwitch'", SwitchCompat.class);
    target.mShakeToNextSwitch = Utils.findRequiredViewAsType(source, R.id.shake_to_next_switch, "field 'mShakeToNextSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_bg, "method 'onViewClick'");
    clearCacheBgView = view;
    // After one click, further clicks on any debounced view are ignored until a re-enable posted
    // to the main thread runs, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_us_bg, "method 'onViewClick'");
    rateUsBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_bg, "method 'onViewClick'");
    shareBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target is nulled first, so a second unbind fails with this exception instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadPhoneSwitch = null;
    target.mWifiOnlySwitch = null;
    target.mShakeToNextSwitch = null;

    clearCacheBgView.setOnClickListener(null);
    clearCacheBgView = null;
    rateUsBgView.setOnClickListener(null);
    rateUsBgView = null;
    shareBgView.setOnClickListener(null);
    shareBgView = null;
  }
}
