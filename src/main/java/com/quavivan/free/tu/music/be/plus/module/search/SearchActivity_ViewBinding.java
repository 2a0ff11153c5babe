/*
 * Connects a SearchActivity to its views. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. It sends clicks on the delete, search and back
 * views to the activity's single onClick, which must tell them apart by the view it is passed. The
 * three clicked views are also kept here so that unbind can detach their listeners. unbind may run
 * only once, and afterwards the activity's view fields are null.
 */
package com.quavivan.free.tu.music.be.plus.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.musictube.musicplayer.mp3player.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners. The back view has no field
   * on the activity, so backView is the only reference to it.
   */
  private View inputDeleteView;

  private View searchView;

  private View backView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or,
    // for typed lookups, if the view is of the wrong class.
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input_et, "field 'mSearchInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_content_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyRoot = Utils.findRequiredView(source, R.id.common_state_empty_ll, "field 'mEmptyRoot'");
    target.mLoadingRoot = Utils.findRequiredView(source, R.id.common_state_loading_ll, "field 'mLoadingRoot'");
    target.mErrorRoot = Utils.findRequiredView(source, R.id.common_state_error_ll, "field 'mErrorRoot'");
    view = Utils.findRequiredView(source, R.id.search_input_et_delete, "field 'mInputDelete' and method 'onClick'");
    target.mInputDelete = view;
    inputDeleteView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap results in one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = view;
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_titlebar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target is nulled before any fields are cleared, so a repeated unbind fails here rather
    // than reaching the listener cleanup on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchInput = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyRoot = null;
    target.mLoadingRoot = null;
    target.mErrorRoot = null;
    target.mInputDelete = null;
    target.mSearch = null;

    // Removing the listeners also drops the anonymous listeners' references to the activity.
    inputDeleteView.setOnClickListener(null);
    inputDeleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
