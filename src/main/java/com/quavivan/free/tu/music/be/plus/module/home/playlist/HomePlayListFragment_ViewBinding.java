package com.quavivan.free.tu.music.be.plus.module.home.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

/**
 * Binds the recent / favorite counts and the playlist list, and sends taps on the recent,
 * favorite and new-playlist rows to onClick; unbind() undoes both.
 */
public class HomePlayListFragment_ViewBinding implements Unbinder {
  private HomePlayListFragment target;

  private View localPlRecentView;

  private View localPlFavoriteView;

  private View localPlNewView;

  @UiThread
  public HomePlayListFragment_ViewBinding(final HomePlayListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecentCount = Utils.findRequiredViewAsType(source, R.id.recent_right_count_tv, "field 'mRecentCount'", TextView.class);
    target.mFavoriteCount = Utils.findRequiredViewAsType(source, R.id.favorite_right_count_tv, "field 'mFavoriteCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.local_pl_recent, "method 'onClick'");
    localPlRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_pl_favorite, "method 'onClick'");
    localPlFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_pl_new, "method 'onClick'");
    localPlNewView = view;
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
    HomePlayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecentCount = null;
    target.mFavoriteCount = null;
    target.mRecyclerView = null;

    localPlRecentView.setOnClickListener(null);
    localPlRecentView = null;
    localPlFavoriteView.setOnClickListener(null);
    localPlFavoriteView = null;
    localPlNewView.setOnClickListener(null);
    localPlNewView = null;
  }
}
