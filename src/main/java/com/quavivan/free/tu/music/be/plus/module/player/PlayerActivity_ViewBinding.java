/*
 * Looks up every id in the given root as required, so binding fails at once if the layout lacks
 * any of them. Five control views go into both an activity field and a local field, and eleven
 * more only into local fields. All sixteen get the same listener that forwards to the single
 * PlayerActivity.onClick. The local fields exist so unbind() can still reach each control after
 * the activity's fields are nulled. unbind() may run only once per binding.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

/**
 * Binds the portrait and fullscreen player views and sends every control tap to onClick;
 * unbind() nulls the fields and detaches the listeners.
 */
public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null afterwards marks the binding as spent.
   */
  private PlayerActivity target;

  /**
   * Each View field here holds a clickable control only so unbind() can detach its listener; the
   * first five also fill activity fields, and the other eleven are click targets only.
   */
  private View playerFullscreenContainerView;

  private View playerOrderView;

  private View playerStateControlView;

  private View playerFullscreenStateControlView;

  private View playerMusicFavoriteView;

  private View playerDownView;

  private View playerFullscreenTitleBackView;

  private View playerNextView;

  private View playerPrevView;

  private View playerMusicShareView;

  private View playerMusicAddtoplaylistView;

  private View playerMusicEqualizerView;

  private View playerPlaylistView;

  private View playerFullscreenPrevView;

  private View playerFullscreenView;

  private View playerFullscreenNextView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // The window's decor view is the search root, so any id in the activity's content is found;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description when the id is
    // missing, so a bad layout fails here rather than later through a null field.
    target.mRoot = Utils.findRequiredView(source, R.id.player_root, "field 'mRoot'");
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", FrameLayout.class);
    target.mNormalGroup = Utils.findRequiredView(source, R.id.player_normal_group, "field 'mNormalGroup'");
    // The description names both the field and onClick because one view serves both; castView then
    // throws with the field name if the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.player_fullscreen_container, "field 'mFullscreenContainer' and method 'onClick'");
    target.mFullscreenContainer = Utils.castView(view, R.id.player_fullscreen_container, "field 'mFullscreenContainer'", FrameLayout.class);
    playerFullscreenContainerView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables clicks, so a
    // double tap within one frame reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the only thing onClick receives to tell the sixteen controls
        // apart.
        target.onClick(p0);
      }
    });
    // The portrait and fullscreen layouts each have their own seek bar and time labels, held in
    // separate fields.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.player_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mFullscreenSeekBar = Utils.findRequiredViewAsType(source, R.id.player_fullscreen_seekbar, "field 'mFullscreenSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.player_order, "field 'mPlayOrder' and method 'onClick'");
    target.mPlayOrder = Utils.castView(view, R.id.player_order, "field 'mPlayOrder'", ImageView.class);
    playerOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrTime = Utils.findRequiredViewAsType(source, R.id.player_current_time, "field 'mCurrTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.player_total_time, "field 'mTotalTime'", TextView.class);
    target.mFullscreenCurrTime = Utils.findRequiredViewAsType(source, R.id.player_fullscreen_current_time, "field 'mFullscreenCurrTime'", TextView.class);
    target.mFullscreenTotalTime = Utils.findRequiredViewAsType(source, R.id.player_fullscreen_total_time, "field 'mFullscreenTotalTime'", TextView.class);
    // Play/pause control of the portrait layout; its fullscreen twin is bound next with the same
    // kind of listener.
    view = Utils.findRequiredView(source, R.id.player_state_control, "field 'mPlayStateControl' and method 'onClick'");
    target.mPlayStateControl = Utils.castView(view, R.id.player_state_control, "field 'mPlayStateControl'", ImageView.class);
    playerStateControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_fullscreen_state_control, "field 'mFullscreenPlayStateControl' and method 'onClick'");
    target.mFullscreenPlayStateControl = Utils.castView(view, R.id.player_fullscreen_state_control, "field 'mFullscreenPlayStateControl'", ImageView.class);
    playerFullscreenStateControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_music_favorite, "field 'mAddFavorite' and method 'onClick'");
    target.mAddFavorite = Utils.castView(view, R.id.player_music_favorite, "field 'mAddFavorite'", ImageView.class);
    playerMusicFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only: they get a field but no listener, so unbind() only nulls them.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.player_music_cover, "field 'mCover'", ImageView.class);
    target.mMusicTitle = Utils.findRequiredViewAsType(source, R.id.player_music_title, "field 'mMusicTitle'", TextView.class);
    target.mFullscreenMusicTitle = Utils.findRequiredViewAsType(source, R.id.player_fullscreen_title_txt, "field 'mFullscreenMusicTitle'", TextView.class);
    target.mMusicOwner = Utils.findRequiredViewAsType(source, R.id.player_music_owner, "field 'mMusicOwner'", TextView.class);
    target.mLoadView = Utils.findRequiredView(source, R.id.player_loading_progress, "field 'mLoadView'");
    target.mFullscreenLoading = Utils.findRequiredView(source, R.id.player_fullscreen_loading_progress, "field 'mFullscreenLoading'");
    target.mFullscreenMusicCover = Utils.findRequiredViewAsType(source, R.id.player_fullscreen_music_cover, "field 'mFullscreenMusicCover'", ImageView.class);
    target.mFullscreenControlGroup = Utils.findRequiredView(source, R.id.player_fullscreen_state_control_group, "field 'mFullscreenControlGroup'");
    target.mFullscreenController = Utils.findRequiredView(source, R.id.player_fullscreen_state_controller, "field 'mFullscreenController'");
    // From here on the views only trigger onClick and never reach the activity; this class's
    // fields are their sole reference for unbind().
    view = Utils.findRequiredView(source, R.id.player_down, "method 'onClick'");
    playerDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_fullscreen_title_back, "method 'onClick'");
    playerFullscreenTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_next, "method 'onClick'");
    playerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_prev, "method 'onClick'");
    playerPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_music_share, "method 'onClick'");
    playerMusicShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_music_addtoplaylist, "method 'onClick'");
    playerMusicAddtoplaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_music_equalizer, "method 'onClick'");
    playerMusicEqualizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_playlist, "method 'onClick'");
    playerPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_fullscreen_prev, "method 'onClick'");
    playerFullscreenPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_fullscreen, "method 'onClick'");
    playerFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_fullscreen_next, "method 'onClick'");
    playerFullscreenNextView = view;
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
    PlayerActivity target = this.target;
    // A second unbind() finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    // After this the activity holds no view references; its code that runs later and reads these
    // fields sees null.
    target.mRoot = null;
    target.mPlayerContainer = null;
    target.mNormalGroup = null;
    target.mFullscreenContainer = null;
    target.mSeekBar = null;
    target.mFullscreenSeekBar = null;
    target.mPlayOrder = null;
    target.mCurrTime = null;
    target.mTotalTime = null;
    target.mFullscreenCurrTime = null;
    target.mFullscreenTotalTime = null;
    target.mPlayStateControl = null;
    target.mFullscreenPlayStateControl = null;
    target.mAddFavorite = null;
    target.mCover = null;
    target.mMusicTitle = null;
    target.mFullscreenMusicTitle = null;
    target.mMusicOwner = null;
    target.mLoadView = null;
    target.mFullscreenLoading = null;
    target.mFullscreenMusicCover = null;
    target.mFullscreenControlGroup = null;
    target.mFullscreenController = null;

    // Listeners are removed through the fields kept here, since the activity's fields were just
    // nulled; each listener captures target, so detaching it cuts the views' path back to the
    // activity.
    playerFullscreenContainerView.setOnClickListener(null);
    playerFullscreenContainerView = null;
    playerOrderView.setOnClickListener(null);
    playerOrderView = null;
    playerStateControlView.setOnClickListener(null);
    playerStateControlView = null;
    playerFullscreenStateControlView.setOnClickListener(null);
    playerFullscreenStateControlView = null;
    playerMusicFavoriteView.setOnClickListener(null);
    playerMusicFavoriteView = null;
    playerDownView.setOnClickListener(null);
    playerDownView = null;
    playerFullscreenTitleBackView.setOnClickListener(null);
    playerFullscreenTitleBackView = null;
    playerNextView.setOnClickListener(null);
    playerNextView = null;
    playerPrevView.setOnClickListener(null);
    playerPrevView = null;
    playerMusicShareView.setOnClickListener(null);
    playerMusicShareView = null;
    playerMusicAddtoplaylistView.setOnClickListener(null);
    playerMusicAddtoplaylistView = null;
    playerMusicEqualizerView.setOnClickListener(null);
    playerMusicEqualizerView = null;
    playerPlaylistView.setOnClickListener(null);
    playerPlaylistView = null;
    playerFullscreenPrevView.setOnClickListener(null);
    playerFullscreenPrevView = null;
    playerFullscreenView.setOnClickListener(null);
    playerFullscreenView = null;
    playerFullscreenNextView.setOnClickListener(null);
    playerFullscreenNextView = null;
  }
}
