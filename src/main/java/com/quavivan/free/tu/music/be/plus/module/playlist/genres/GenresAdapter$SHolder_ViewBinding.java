/*
 * Looks up the image and text views by their genres_list_item ids inside an item view and assigns
 * them to an SHolder, failing if either is missing or has the wrong type. unbind clears those
 * fields and the target once; a second call throws IllegalStateException.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.genres;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class GenresAdapter$SHolder_ViewBinding implements Unbinder {
  private GenresAdapter.SHolder target;

  @UiThread
  public GenresAdapter$SHolder_ViewBinding(GenresAdapter.SHolder target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.genres_list_item_iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.genres_list_item_tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenresAdapter.SHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so the guard above catches any repeated
    // unbind.
    this.target = null;

    target.mIv = null;
    target.mTv = null;
  }
}
