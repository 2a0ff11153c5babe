/*
 * Binds a search history row. The constructor stores the text view in the holder and sends clicks
 * on the remove control to the holder's onRemoveClick. unbind clears both and throws if it is
 * called a second time.
 */
package com.quavivan.free.tu.music.be.plus.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class SearchHistoryAdapter$Holder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.Holder target;

  private View removeView;

  @UiThread
  public SearchHistoryAdapter$Holder_ViewBinding(final SearchHistoryAdapter.Holder target, View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_search_history_txt, "field 'mTextView'", TextView.class);
    // The remove control has no holder field, so its listener is reachable only through
    // removeView. Any layout passed here must contain both ids or the constructor throws.
    view = Utils.findRequiredView(source, R.id.item_search_history_remove, "method 'onRemoveClick'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

    removeView.setOnClickListener(null);
    removeView = null;
  }
}
