/*
 * Finds the RecyclerView and the letter side bar of ArtistsListActivity by id, stores them in the
 * activity's fields, and sets them back to null in unbind. The layout must already be set when the
 * binding is created, or the required lookups throw.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.artists;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.free.tu.music.be.plus.widget.index.AZWaveSideBarView;

import free.musictube.musicplayer.mp3player.R;

public class ArtistsListActivity_ViewBinding implements Unbinder {
  private ArtistsListActivity target;

  @UiThread
  public ArtistsListActivity_ViewBinding(ArtistsListActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistsListActivity_ViewBinding(ArtistsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the field name only
    // labels that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.artists_rv, "field 'mListView'", RecyclerView.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.artists_index, "field 'mIndexView'", AZWaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistsListActivity target = this.target;
    // target is nulled before the views are cleared, so a second unbind call fails instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mIndexView = null;
  }
}
