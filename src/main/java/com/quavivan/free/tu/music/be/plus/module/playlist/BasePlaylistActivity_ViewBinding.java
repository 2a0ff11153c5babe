/*
 * Binds BasePlaylistActivity's annotated views and its play-all click, and clears them again in
 * unbind. The constructor finds the list and refresh layout and stores them in the activity's
 * fields. It then puts a debouncing listener on the play-all button that calls onPlayClick. unbind
 * nulls those fields and removes the listener, and a second unbind throws.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.musictube.musicplayer.mp3player.R;

public class BasePlaylistActivity_ViewBinding implements Unbinder {
  private BasePlaylistActivity target;

  /**
   * Holds the play-all button so unbind can remove its listener.
   */
  private View view2131296316;

  @UiThread
  public BasePlaylistActivity_ViewBinding(BasePlaylistActivity target) {
    // Searches for the views in the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePlaylistActivity_ViewBinding(final BasePlaylistActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_iv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play_all, "method 'onPlayClick'");
    view2131296316 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // calls onPlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePlaylistActivity target = this.target;
    // target is nulled on the first unbind, so this check makes a second call fail instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
