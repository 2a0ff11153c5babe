/*
 * Connects PageBottomPlayer's view fields and button clicks to views in the inflated bar, and
 * undoes that in unbind. The constructor looks up each required view by id, casting it where the
 * field has a specific type, and sends clicks on the pause and playlist buttons to target.onClick.
 * unbind nulls the fields and removes both listeners.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class PageBottomPlayer_ViewBinding implements Unbinder {
  private PageBottomPlayer target;

  /**
   * Pause button view, kept so unbind can remove its listener.
   */
  private View view2131296527;

  /**
   * Playlist button view, kept for the same reason.
   */
  private View view2131296529;

  @UiThread
  public PageBottomPlayer_ViewBinding(final PageBottomPlayer target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing from source or the view has the wrong type.
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", FrameLayout.class);
    target.mMusicCover = Utils.findRequiredViewAsType(source, R.id.player_music_cover, "field 'mMusicCover'", ImageView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.player_loading_progress, "field 'mLoading'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.player_music_title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.player_music_desc, "field 'mDesc'", TextView.class);
    // A single lookup serves both the mPlayPause field and the click listener.
    view = Utils.findRequiredView(source, R.id.player_pause_iv, "field 'mPlayPause' and method 'onClick'");
    target.mPlayPause = Utils.castView(view, R.id.player_pause_iv, "field 'mPlayPause'", ImageView.class);
    view2131296527 = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_playlist_iv, "method 'onClick'");
    view2131296529 = view;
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
    PageBottomPlayer target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerContainer = null;
    target.mMusicCover = null;
    target.mLoading = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mPlayPause = null;

    // Removing the listeners stops button clicks from calling onClick after unbind.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
