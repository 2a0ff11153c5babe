/*
 * Fills a search result channel holder's avatar, title and description fields from the three
 * channel row views, and clears them on unbind. No click handling is attached here, and unbind
 * throws if it is called twice.
 */
package com.quavivan.free.tu.music.be.plus.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class SearchResultAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.ChannelHolder target;

  @UiThread
  public SearchResultAdapter$ChannelHolder_ViewBinding(SearchResultAdapter.ChannelHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so this binding
    // works only on the channel row layout.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.search_item_channel_head_iv, "field 'mHead'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.search_item_channel_title_tv, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.search_item_channel_des_tv, "field 'mDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.ChannelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mTitle = null;
    target.mDes = null;
  }
}
