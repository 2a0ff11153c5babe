/*
 * Connects DesktopPlayer's five view fields to views in the inflated desktop layout and gives five
 * clickable ids a debouncing listener that calls onDesktopPlayerClick. ButterKnife.bind in
 * DesktopPlayer.create runs this constructor, which throws if any required id is missing. unbind
 * nulls the fields and detaches each listener. A second call throws. The root, next and close
 * views get listeners but no fields.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class DesktopPlayer_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private DesktopPlayer target;

  private View playPauseView;

  private View favoriteView;

  private View rootView;

  private View nextView;

  private View closeView;

  @UiThread
  public DesktopPlayer_ViewBinding(final DesktopPlayer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step, for fields that have no
    // click binding.
    target.mMusicCover = Utils.findRequiredViewAsType(source, R.id.desktop_music_cover, "field 'mMusicCover'", ImageView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.desktop_player_container, "field 'mPlayerContainer'", FrameLayout.class);
    // This view is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.desktop_play_pause, "field 'mPlayPause' and method 'onDesktopPlayerClick'");
    target.mPlayPause = Utils.castView(view, R.id.desktop_play_pause, "field 'mPlayPause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDesktopPlayerClick(p0);
      }
    });
    // Kept as a plain View because only its visibility is changed.
    target.mLoading = Utils.findRequiredView(source, R.id.player_loading_progress, "field 'mLoading'");
    view = Utils.findRequiredView(source, R.id.desktop_play_favorite, "field 'mAddFavorite' and method 'onDesktopPlayerClick'");
    target.mAddFavorite = Utils.castView(view, R.id.desktop_play_favorite, "field 'mAddFavorite'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDesktopPlayerClick(p0);
      }
    });
    // The root only takes clicks, which bring the app to the foreground.
    view = Utils.findRequiredView(source, R.id.desktop_root, "method 'onDesktopPlayerClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDesktopPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desktop_play_next, "method 'onDesktopPlayerClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDesktopPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desktop_play_close, "method 'onDesktopPlayerClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDesktopPlayerClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DesktopPlayer target = this.target;
    // Guards against a second unbind, which would otherwise hit views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMusicCover = null;
    target.mPlayerContainer = null;
    target.mPlayPause = null;
    target.mLoading = null;
    target.mAddFavorite = null;

    // Each listener is detached before its reference is dropped, so the views no longer reach the
    // target.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
