/*
 * Assigns the activity's mRecyclerView from the playlist_iv view and fails if that view is missing
 * or is not a RecyclerView. When no source view is given, it searches the window's decor view.
 * unbind clears the field once; calling it again throws IllegalStateException.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.genres;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class GenresListActivity_ViewBinding implements Unbinder {
  private GenresListActivity target;

  @UiThread
  public GenresListActivity_ViewBinding(GenresListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenresListActivity_ViewBinding(GenresListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_iv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenresListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
