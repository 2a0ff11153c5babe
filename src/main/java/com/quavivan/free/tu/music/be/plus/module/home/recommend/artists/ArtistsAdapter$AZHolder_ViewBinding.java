/*
 * Looks up the avatar and name views of an ArtistsAdapter row by id, stores them in the AZHolder's
 * fields, and sets both fields back to null in unbind.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.artists;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class ArtistsAdapter$AZHolder_ViewBinding implements Unbinder {
  private ArtistsAdapter.AZHolder target;

  @UiThread
  public ArtistsAdapter$AZHolder_ViewBinding(ArtistsAdapter.AZHolder target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.artist_item_iv, "field 'mHeader'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.artist_item_tv, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistsAdapter.AZHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target before clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mName = null;
  }
}
