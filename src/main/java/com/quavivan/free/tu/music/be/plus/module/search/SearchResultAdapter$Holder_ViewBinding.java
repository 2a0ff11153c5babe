/*
 * Fills a search result item holder's image, title, description and more-button fields from the
 * item row's views, and clears them on unbind, which throws if called a second time. The more
 * button's click listener is not attached here.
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

public class SearchResultAdapter$Holder_ViewBinding implements Unbinder {
  private SearchResultAdapter.Holder target;

  @UiThread
  public SearchResultAdapter$Holder_ViewBinding(SearchResultAdapter.Holder target, View source) {
    this.target = target;

    target.mHead = Utils.findRequiredViewAsType(source, R.id.search_item_iv, "field 'mHead'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.search_item_title_tv, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.search_item_des_tv, "field 'mDes'", TextView.class);
    // The more button is bound as a plain View, so the layout may use any view class for it.
    target.mMore = Utils.findRequiredView(source, R.id.search_item_more, "field 'mMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mTitle = null;
    target.mDes = null;
    target.mMore = null;
  }
}
