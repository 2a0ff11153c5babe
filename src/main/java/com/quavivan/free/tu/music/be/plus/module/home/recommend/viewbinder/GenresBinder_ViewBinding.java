/*
 * Binds GenresBinder's six image fields and six caption fields from source. Click listeners that
 * call target.onClick are attached only to the images and the more button. The captions are bound
 * by type and get no listener, which matches onClick having no caption cases. unbind runs once. It
 * nulls all twelve fields and detaches the seven listeners. Every id is required, so a missing
 * view throws during construction.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class GenresBinder_ViewBinding implements Unbinder {
  private GenresBinder target;

  /**
   * This holds only the views that carry listeners: the six images and the more button. The
   * captions need nothing to undo, so they are not kept here.
   */
  private View mIvGenres1View;
  private View mIvGenres2View;
  private View mIvGenres3View;
  private View mIvGenres4View;
  private View mIvGenres5View;
  private View mIvGenres6View;
  private View mBtnGenresMoreView;

  @UiThread
  public GenresBinder_ViewBinding(final GenresBinder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_genres_1, "field 'mGenresIv1' and method 'onClick'");
    target.mGenresIv1 = Utils.castView(view, R.id.iv_genres_1, "field 'mGenresIv1'", ImageView.class);
    mIvGenres1View = view;
    // DebouncingOnClickListener ignores a click while an earlier one is still pending, so a quick
    // double tap opens one playlist.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_genres_2, "field 'mGenresIv2' and method 'onClick'");
    target.mGenresIv2 = Utils.castView(view, R.id.iv_genres_2, "field 'mGenresIv2'", ImageView.class);
    mIvGenres2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_genres_3, "field 'mGenresIv3' and method 'onClick'");
    target.mGenresIv3 = Utils.castView(view, R.id.iv_genres_3, "field 'mGenresIv3'", ImageView.class);
    mIvGenres3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_genres_4, "field 'mGenresIv4' and method 'onClick'");
    target.mGenresIv4 = Utils.castView(view, R.id.iv_genres_4, "field 'mGenresIv4'", ImageView.class);
    mIvGenres4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_genres_5, "field 'mGenresIv5' and method 'onClick'");
    target.mGenresIv5 = Utils.castView(view, R.id.iv_genres_5, "field 'mGenresIv5'", ImageView.class);
    mIvGenres5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_genres_6, "field 'mGenresIv6' and method 'onClick'");
    target.mGenresIv6 = Utils.castView(view, R.id.iv_genres_6, "field 'mGenresIv6'", ImageView.class);
    mIvGenres6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the TextView cast in one step. With no click
    // attached, no view reference is kept.
    target.mGenresTv1 = Utils.findRequiredViewAsType(source, R.id.tv_genres_1, "field 'mGenresTv1'", TextView.class);
    target.mGenresTv2 = Utils.findRequiredViewAsType(source, R.id.tv_genres_2, "field 'mGenresTv2'", TextView.class);
    target.mGenresTv3 = Utils.findRequiredViewAsType(source, R.id.tv_genres_3, "field 'mGenresTv3'", TextView.class);
    target.mGenresTv4 = Utils.findRequiredViewAsType(source, R.id.tv_genres_4, "field 'mGenresTv4'", TextView.class);
    target.mGenresTv5 = Utils.findRequiredViewAsType(source, R.id.tv_genres_5, "field 'mGenresTv5'", TextView.class);
    target.mGenresTv6 = Utils.findRequiredViewAsType(source, R.id.tv_genres_6, "field 'mGenresTv6'", TextView.class);
    // The more button is looked up only to attach the click. GenresBinder has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_genres_music_more, "method 'onClick'");
    mBtnGenresMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenresBinder target = this.target;
    // A second call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields, captions included, leaves GenresBinder holding no views after unbind.
    target.mGenresIv1 = null;
    target.mGenresIv2 = null;
    target.mGenresIv3 = null;
    target.mGenresIv4 = null;
    target.mGenresIv5 = null;
    target.mGenresIv6 = null;
    target.mGenresTv1 = null;
    target.mGenresTv2 = null;
    target.mGenresTv3 = null;
    target.mGenresTv4 = null;
    target.mGenresTv5 = null;
    target.mGenresTv6 = null;

    // Clearing each listener removes the view's reference back to the target before the view field
    // itself is dropped.
    mIvGenres1View.setOnClickListener(null);
    mIvGenres1View = null;
    mIvGenres2View.setOnClickListener(null);
    mIvGenres2View = null;
    mIvGenres3View.setOnClickListener(null);
    mIvGenres3View = null;
    mIvGenres4View.setOnClickListener(null);
    mIvGenres4View = null;
    mIvGenres5View.setOnClickListener(null);
    mIvGenres5View = null;
    mIvGenres6View.setOnClickListener(null);
    mIvGenres6View = null;
    mBtnGenresMoreView.setOnClickListener(null);
    mBtnGenresMoreView = null;
  }
}
