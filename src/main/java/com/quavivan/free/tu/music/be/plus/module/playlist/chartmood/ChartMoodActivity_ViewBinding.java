/*
 * Binds ChartMoodActivity's RecyclerView field to the view with id playlist_iv and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set. Otherwise the required lookup throws.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.chartmood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class ChartMoodActivity_ViewBinding implements Unbinder {
  private ChartMoodActivity target;

  @UiThread
  public ChartMoodActivity_ViewBinding(ChartMoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartMoodActivity_ViewBinding(ChartMoodActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_iv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartMoodActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
