/*
 * Connects a SleepTimerActivity to its layout: for each of the six timer rows it stores the view
 * into the matching TextView field of the activity and attaches a click listener, and the
 * finish-song view gets a listener only. Every listener forwards to the activity's onViewClick,
 * which tells the rows apart by id. The seven views are kept here so unbind can remove their
 * listeners; unbind clears the activity's six fields, then its own references, and throws if run
 * twice.
 */
package com.quavivan.free.tu.music.be.plus.module.sleeptimer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class SleepTimerActivity_ViewBinding implements Unbinder {
  private SleepTimerActivity target;

  /**
   * Kept here because unbind nulls the target's fields before detaching listeners, and the
   * finish-song view has no field on the activity at all.
   */
  private View turnOffView;

  private View min15View;

  private View min30View;

  private View min45View;

  private View min60View;

  private View customView;

  private View finishSongView;

  @UiThread
  public SleepTimerActivity_ViewBinding(SleepTimerActivity target) {
    // The root for every lookup is the window's decor view, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepTimerActivity_ViewBinding(final SleepTimerActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast to TextView for the field; findRequiredView throws
    // if the id is missing and castView throws if the view has another type, with the quoted text
    // naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.sleep_timer_turn_off, "field 'mTurnOff' and method 'onViewClick'");
    target.mTurnOff = Utils.castView(view, R.id.sleep_timer_turn_off, "field 'mTurnOff'", TextView.class);
    turnOffView = view;
    // After one click, further clicks on any debounced view are ignored until a re-enable posted
    // to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_timer_15_mins, "field 'mSt15mins' and method 'onViewClick'");
    target.mSt15mins = Utils.castView(view, R.id.sleep_timer_15_mins, "field 'mSt15mins'", TextView.class);
    min15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_timer_30_mins, "field 'mSt30mins' and method 'onViewClick'");
    target.mSt30mins = Utils.castView(view, R.id.sleep_timer_30_mins, "field 'mSt30mins'", TextView.class);
    min30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_timer_45_mins, "field 'mSt45mins' and method 'onViewClick'");
    target.mSt45mins = Utils.castView(view, R.id.sleep_timer_45_mins, "field 'mSt45mins'", TextView.class);
    min45View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_timer_60_mins, "field 'mSt60mins' and method 'onViewClick'");
    target.mSt60mins = Utils.castView(view, R.id.sleep_timer_60_mins, "field 'mSt60mins'", TextView.class);
    min60View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_timer_custom, "field 'mStCustom' and method 'onViewClick'");
    target.mStCustom = Utils.castView(view, R.id.sleep_timer_custom, "field 'mStCustom'", TextView.class);
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The activity has no field for this view, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.finish_song_and_turn_off, "method 'onViewClick'");
    finishSongView = view;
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
    SleepTimerActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of reaching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTurnOff = null;
    target.mSt15mins = null;
    target.mSt30mins = null;
    target.mSt45mins = null;
    target.mSt60mins = null;
    target.mStCustom = null;

    // Removing each listener drops the views' hold on the listener objects, which reference the
    // target.
    turnOffView.setOnClickListener(null);
    turnOffView = null;
    min15View.setOnClickListener(null);
    min15View = null;
    min30View.setOnClickListener(null);
    min30View = null;
    min45View.setOnClickListener(null);
    min45View = null;
    min60View.setOnClickListener(null);
    min60View = null;
    customView.setOnClickListener(null);
    customView = null;
    finishSongView.setOnClickListener(null);
    finishSongView = null;
  }
}
