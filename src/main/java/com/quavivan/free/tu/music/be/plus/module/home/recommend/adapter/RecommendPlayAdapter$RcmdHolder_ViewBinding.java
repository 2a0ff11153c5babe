/*
 * Looks up the thumbnail, title and duration views of a RecommendPlayAdapter row by id in the
 * row's view, stores them in the RcmdHolder's fields, and clears those fields again in unbind.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class RecommendPlayAdapter$RcmdHolder_ViewBinding implements Unbinder {
  private RecommendPlayAdapter.RcmdHolder target;

  @UiThread
  public RecommendPlayAdapter$RcmdHolder_ViewBinding(RecommendPlayAdapter.RcmdHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is only used in that error message.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.playlist_item_iv, "field 'mThumbnail'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.playlist_item_tv, "field 'mTitle'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.playlist_item_duration_tv, "field 'mDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPlayAdapter.RcmdHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mTitle = null;
    target.mDuration = null;
  }
}
