/*
 * Runs a floating player window for a PlayerService. create inflates a DesktopPlayerLayout, binds
 * its controls and sets itself as the close listener. desktopPlay then moves the service's WebView
 * into that window. It syncs the play/pause icon, cover, spinner and favorite state, and registers
 * for status and video-change callbacks. close removes those callbacks and the window.
 * onPlayerClose also tells the service, while onBringForeground only closes. The mCurrentFavorite
 * flag mirrors the favorite database for the current video. loadInfo reloads it on every show and
 * every video change, and the favorite button flips it.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.module.GlideApp;
import base.util.T;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.App;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.util.EventSender;
import com.quavivan.free.tu.music.be.plus.util.GsonUtil;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.DesktopPlayerLayout;

import free.musictube.musicplayer.mp3player.R;

/**
 * Desktop播放器控制类
 */
public class DesktopPlayer implements DesktopPlayerLayout.OnCloseListener,PlayerService.OnPlayStatusChangeListener,PlayerService.OnVideoChangeListener{
    @BindView(R.id.desktop_player_container)
    FrameLayout mPlayerContainer;
    @BindView(R.id.desktop_music_cover)
    ImageView mMusicCover;
    @BindView(R.id.desktop_play_pause)
    ImageView mPlayPause;
    @BindView(R.id.player_loading_progress)
    View mLoading;
    @BindView(R.id.desktop_play_favorite)
    ImageView mAddFavorite;

    /**
     * Null until create runs. desktopPlay and close both rely on it.
     */
    private DesktopPlayerLayout mPlayLayout;
    private PlayerService mService;
    private DbEngine mEngine;
    private boolean mCurrentFavorite = false; //标识当前歌曲是否在喜好列表中

    /**
     * Only stores the service. create must be called before any other method, because the layout,
     * bound views and DbEngine are all set there.
     */
    DesktopPlayer(PlayerService service) {
        mService = service;
    }

    /**
     * 初始化
     */
    void create() {
        // Inflated with no parent, so the layout stays detached until addToWindow attaches it.
        mPlayLayout = (DesktopPlayerLayout) LayoutInflater.from(App.get()).inflate(R.layout.desktop_player_layout, null);
        // Fills the annotated fields and click listeners through DesktopPlayer_ViewBinding.
        ButterKnife.bind(this, mPlayLayout);
        mPlayLayout.setOnCloseListener(this);
        mEngine = DbEngine.get();
    }

    /**
     * 切换为Desktop播放
     */
    void desktopPlay() {
        // The service owns this single WebView. It is moved between hosts, never copied.
        WebView player = mService.getWebPlayer();
        //从父控件移除
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }

        mPlayLayout.addToWindow();

        // Params the WebView already carries must be FrameLayout.LayoutParams for this cast, and
        // they are reused with their size forced to fill the container.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
        if (params == null) {
            // The player fills the container; it goes at index 0 so the controls stay drawn above it.
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        //添加到播放容器
        mPlayerContainer.addView(player, 0, params);

        //之前在播放则继续播放
        if (mService.isPrevPlaying()) {
            // Resumes playback if the service recorded that it was playing before the switch.
            mService.play();
        }

        // Checked after the possible play() call, so the icon shows the resulting state.
        if (mService.isPlaying()) {
            mPlayPause.setImageResource(R.drawable.icon_desktop_player_pause);
        } else {
            mPlayPause.setImageResource(R.drawable.icon_desktop_player_play);
        }

        loadInfo();

        int status = mService.getPlayerStatus();
        // While buffering, not started or stopped the video is not yet showing, so the cover and
        // spinner stay visible; onPlayStatusChanged hides them on PLAY_STATUS_PLAYING.
        if (status == PlayerService.PLAY_STATUS_BUFFERING
                || status == PlayerService.PLAY_STATUS_NOT_START
                || status == PlayerService.PLAY_STATUS_STOPPED) {
            mMusicCover.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mMusicCover.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
        }

        // Registered after the initial state is drawn. close unregisters both.
        mService.addPlayStatusChangeListener(this);
        mService.addVideoChangeListener(this);
    }

    /**
     * 播放器控制栏的点击事件
     */
    @OnClick({R.id.desktop_play_favorite, R.id.desktop_play_next, R.id.desktop_play_pause, R.id.desktop_play_close, R.id.desktop_root})
    void onDesktopPlayerClick(View view) {
        switch (view.getId()) {
            case R.id.desktop_root: //返回App
                // A tap on the root area outside the buttons returns to the app without closing
                // the window; the service handles that path.
                JumpUtil.bringAppForeground(mService);
                break;
            case R.id.desktop_play_favorite:
                PlaylistItemBean bean = mService.getCurrentPlay();
                // The toggle flips the flag, updates the database by videoId, redraws the icon and
                // shows a toast. For example, if the video is already a favorite, it is removed
                // and the plain icon appears.
                if (mCurrentFavorite) {
                   T.showShortToast(R.string.removed_from_favorite);
                    mCurrentFavorite = false;
                    mEngine.removeFavorite(bean.contentDetails.videoId);
                    setFavoriteIcon();
                } else {
                    mCurrentFavorite = true;
                    TablePlaylistItem table = new TablePlaylistItem();
                    // The whole bean is stored as JSON, keyed by its videoId.
                    table.setData(GsonUtil.toJson(bean));
                    table.setVideoId(bean.contentDetails.videoId);
                    mEngine.addToFavorite(table);
                    T.showShortToast(R.string.added_to_favorite);
                    setFavoriteIcon();
                }
                // Sent after both adding and removing.
                EventSender.sendAddToPlaylist();
                break;
            case R.id.desktop_play_next:
                // Next and play/pause clicks are ignored until the service reports the player
                // ready.
                if (!mService.isPlayerReady()) {
                    return;
                }
                mService.playNext();
                break;
            case R.id.desktop_play_pause:
                if (!mService.isPlayerReady()) {
                    return;
                }

                // The icon changes at once rather than waiting for onPlayStatusChanged, which
                // later sets the same icon.
                if (mService.isPlaying()) {
                    mService.pause();
                    mPlayPause.setImageResource(R.drawable.icon_desktop_player_play);
                } else {
                    mService.play();
                    mPlayPause.setImageResource(R.drawable.icon_desktop_player_pause);
                }
                break;
            case R.id.desktop_play_close:
                onPlayerClose();
                break;
            default:
                break;
        }
    }

    /**
     * 关闭Desktop播放器
     */
    @Override
    public void onPlayerClose() {
        // Unlike onBringForeground, the close button also notifies the service before the window
        // is removed.
        mService.onDesktopClose();
        close();
    }

    /**
     * 回到前台
     */
    void onBringForeground() {
        close();
    }

    /**
     * 将播放器从WindowManager上移除
     */
    void close() {
        // Callbacks are removed first so none reach views in a window that is being taken down.
        mService.removePlayStatusChangeListener(this);
        mService.removeVideoChangeListener(this);
        mPlayLayout.removeFromWindow();
    }

    /**
     * 播放状态改变的回调
     */
    @Override
    public void onPlayStatusChanged(int state) {
        // END and PAUSE show the play icon. Any other status, such as NOT_START, leaves the icon
        // as it is.
        switch (state) {
            case PlayerService.PLAY_STATUS_END:
            case PlayerService.PLAY_STATUS_PAUSE:
                mPlayPause.setImageResource(R.drawable.icon_desktop_player_play);
                break;
            case PlayerService.PLAY_STATUS_PLAYING:
                // Playing falls through into buffering so that it also sets the pause icon.
                mMusicCover.setVisibility(View.GONE);
                mLoading.setVisibility(View.GONE);
                //继续设置暂停图标
            case PlayerService.PLAY_STATUS_BUFFERING:
                // Buffering shows the pause icon because playback is under way.
                mPlayPause.setImageResource(R.drawable.icon_desktop_player_pause);
                break;
            default:
                break;
        }
    }

    /**
     * 当前视频改变的回调
     */
    @Override
    public void onVideoChanged() {
        // A new video shows the cover and spinner again until PLAY_STATUS_PLAYING arrives.
        mMusicCover.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.VISIBLE);
        // Reloads the cover and rereads favorite state for the new video.
        loadInfo();
    }

    /**
     * 加载歌曲的信息
     */
    private void loadInfo() {
        PlaylistItemBean bean = mService.getCurrentPlay();
        // The placeholder shows while the cover loads and also replaces it if loading fails.
        GlideApp.with(mService).load(bean.snippet.getImageUrl()).placeholder(R.drawable.icon_placeholder).error(R.drawable.icon_placeholder).into(mMusicCover);
        //设置喜欢图标
        mCurrentFavorite = mEngine.isMusicFavorite(bean.contentDetails.videoId);
        setFavoriteIcon();
    }

    /**
     * Draws the icon from the flag alone and never reads the database.
     */
    private void setFavoriteIcon() {
        if (mCurrentFavorite) {
            mAddFavorite.setImageResource(R.drawable.icon_already_favorite);
        } else {
            mAddFavorite.setImageResource(R.drawable.icon_player_favorite);
        }
    }
}
