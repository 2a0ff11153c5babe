/*
 * Does the view lookups and click wiring that ArtistsBinder's @BindView and @OnClick annotations
 * declare. The constructor finds each id under source, casts it into the target's field and
 * attaches a listener that calls target.onClick. unbind reverses this once. It clears the target's
 * fields and detaches every listener so neither side keeps the other alive. Every view is
 * required, so a layout missing any of these ids fails during construction rather than at the
 * first click.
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

public class ArtistsBinder_ViewBinding implements Unbinder {
  /**
   * The bound ArtistsBinder. It is null after unbind, and that is how a second unbind is detected.
   */
  private ArtistsBinder target;

  /**
   * These keep each clickable view, including the more button that has no field in ArtistsBinder,
   * so unbind can detach its listener later.
   */
  private View mIvArtists1View;
  private View mTvArtists1View;
  private View mIvArtists2View;
  private View mTvArtists2View;
  private View mIvArtists3View;
  private View mTvArtists3View;
  private View mBtnArtistsMoreView;

  @UiThread
  public ArtistsBinder_ViewBinding(final ArtistsBinder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when source has no view with this id. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_artists_1, "field 'mIvArtists1' and method 'onClick'");
    target.mIvArtists1 = Utils.castView(view, R.id.iv_artists_1, "field 'mIvArtists1'", ImageView.class);
    mIvArtists1View = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending. A quick double tap therefore starts only one jump.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_artists_2, "field 'mIvArtists2' and method 'onClick'");
    target.mIvArtists2 = Utils.castView(view, R.id.iv_artists_2, "field 'mIvArtists2'", ImageView.class);
    mIvArtists2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_artists_3, "field 'mIvArtists3' and method 'onClick'");
    target.mIvArtists3 = Utils.castView(view, R.id.iv_artists_3, "field 'mIvArtists3'", ImageView.class);
    mIvArtists3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_artists_1, "field 'mTvArtists1' and method 'onClick'");
    target.mTvArtists1 = Utils.castView(view, R.id.tv_artists_1, "field 'mTvArtists1'", TextView.class);
    mTvArtists1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_artists_2, "field 'mTvArtists2' and method 'onClick'");
    target.mTvArtists2 = Utils.castView(view, R.id.tv_artists_2, "field 'mTvArtists2'", TextView.class);
    mTvArtists2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_artists_3, "field 'mTvArtists3' and method 'onClick'");
    target.mTvArtists3 = Utils.castView(view, R.id.tv_artists_3, "field 'mTvArtists3'", TextView.class);
    mTvArtists3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The more button is looked up only for its click, so only this class holds a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_artists_music_more, "method 'onClick'");
    mBtnArtistsMoreView = view;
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
    ArtistsBinder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvArtists1 = null;
    target.mIvArtists2 = null;
    target.mIvArtists3 = null;
    target.mTvArtists1 = null;
    target.mTvArtists2 = null;
    target.mTvArtists3 = null;

    // Setting the listener to null breaks the link from each view back to the target, so a view
    // that outlives the binder does not keep it reachable.
    mIvArtists1View.setOnClickListener(null);
    mIvArtists1View = null;
    mIvArtists2View.setOnClickListener(null);
    mIvArtists2View = null;
    mIvArtists3View.setOnClickListener(null);
    mIvArtists3View = null;
    mTvArtists1View.setOnClickListener(null);
    mTvArtists1View = null;
    mTvArtists2View.setOnClickListener(null);
    mTvArtists2View = null;
    mTvArtists3View.setOnClickListener(null);
    mTvArtists3View = null;
    mBtnArtistsMoreView.setOnClickListener(null);
    mBtnArtistsMoreView = null;
  }
}
