/*
 * Binds the four child views of a playlist row to the fields of a PlaylistAdapter.PlAdapter
 * holder, and clears them again later. The constructor looks up each view by id inside the given
 * row view and throws if any of them is missing. unbind sets the holder's fields back to null.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class PlaylistAdapter$PlAdapter_ViewBinding implements Unbinder {
  private PlaylistAdapter.PlAdapter target;

  @UiThread
  public PlaylistAdapter$PlAdapter_ViewBinding(PlaylistAdapter.PlAdapter target, View source) {
    this.target = target;

    target.mPoster = Utils.findRequiredViewAsType(source, R.id.playlist_item_iv, "field 'mPoster'", ImageView.class);
    target.mMore = Utils.findRequiredView(source, R.id.playlist_item_more, "field 'mMore'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.playlist_item_title_tv, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.playlist_item_des_tv, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistAdapter.PlAdapter target = this.target;
    // The stored target is cleared before the fields are reset, so a second unbind on the same
    // binding throws here. Unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoster = null;
    target.mMore = null;
    target.mTitle = null;
    target.mDesc = null;
  }
}
