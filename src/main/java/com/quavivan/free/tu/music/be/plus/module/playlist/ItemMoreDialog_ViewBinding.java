/*
 * Binds ItemMoreDialog's song-name text view and attaches one debouncing click listener to each of
 * its four action views. Every listener calls the dialog's onClick with the clicked view, so its
 * switch can tell them apart by id. unbind clears the text view field and removes all four
 * listeners, and any further unbind fails.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class ItemMoreDialog_ViewBinding implements Unbinder {
  private ItemMoreDialog target;

  /**
   * These four fields hold the next, add-to-playlist, share and cancel views, in that order, so
   * unbind can remove each listener.
   */
  private View view2131296473;

  private View view2131296470;

  private View view2131296474;

  private View view2131296471;

  /**
   * Unlike the activity binding, there is no one-argument form: views are searched only inside the
   * given source view.
   */
  @UiThread
  public ItemMoreDialog_ViewBinding(final ItemMoreDialog target, View source) {
    this.target = target;

    View view;
    target.mSongName = Utils.findRequiredViewAsType(source, R.id.more_dlg_song_name_tv, "field 'mSongName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_dlg_next_tv, "method 'onClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id selects the branch in onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_dlg_addtoplaylist_tv, "method 'onClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_dlg_share_tv, "method 'onClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_dlg_cancel_tv, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMoreDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSongName = null;

    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
