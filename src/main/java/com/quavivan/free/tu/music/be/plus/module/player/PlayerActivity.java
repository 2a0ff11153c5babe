/*
 * Runs the full-size player screen for a PlayerService that owns the WebView player. onCreate
 * binds to the service, but nothing is wired up until onServiceConnected. That callback moves the
 * service's WebView into this screen, registers listeners and then starts, resumes or installs the
 * player. The service then pushes time, status, video and desktop-player events back through the
 * listener methods, and these keep the paired portrait and fullscreen views in step. release
 * undoes the binding and the listeners, and it runs both on destroy and when the service
 * disconnects.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import base.BaseActivity;
import base.module.GlideApp;
import base.module.GlideBlurTransformation;
import base.module.PlayerTransformation;
import base.util.SizeUtil;
import base.util.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.util.EventSender;
import com.quavivan.free.tu.music.be.plus.util.GsonUtil;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.util.SongNameUtil;
import com.quavivan.free.tu.music.be.plus.util.TimeUtil;

import free.musictube.musicplayer.mp3player.R;
import jp.wasabeef.glide.transformations.CropTransformation;

/**
 * Every listener interface is registered with the service in onServiceConnected and removed in
 * release, so callbacks arrive only while mService is set.
 */
public class PlayerActivity extends BaseActivity implements ServiceConnection, PlayerService.OnTimeChangeListener,
        SeekBar.OnSeekBarChangeListener, PlayerService.OnVideoChangeListener,
        PlayerService.OnPlayStatusChangeListener, PlayerService.OnDesktopPlayerCloseListener {

    @BindView(R.id.player_root)
    View mRoot;

    @BindView(R.id.player_container)
    FrameLayout mPlayerContainer;

    @BindView(R.id.player_normal_group)
    View mNormalGroup;

    @BindView(R.id.player_fullscreen_container)
    FrameLayout mFullscreenContainer;

    @BindView(R.id.player_seekbar)
    SeekBar mSeekBar;

    @BindView(R.id.player_fullscreen_seekbar)
    SeekBar mFullscreenSeekBar;

    @BindView(R.id.player_order)
    ImageView mPlayOrder;

    @BindView(R.id.player_current_time)
    TextView mCurrTime;

    @BindView(R.id.player_total_time)
    TextView mTotalTime;

    @BindView(R.id.player_fullscreen_current_time)
    TextView mFullscreenCurrTime;

    @BindView(R.id.player_fullscreen_total_time)
    TextView mFullscreenTotalTime;

    @BindView(R.id.player_state_control)
    ImageView mPlayStateControl;

    @BindView(R.id.player_fullscreen_state_control)
    ImageView mFullscreenPlayStateControl;


    @BindView(R.id.player_music_favorite)
    ImageView mAddFavorite;

    @BindView(R.id.player_music_cover)
    ImageView mCover;

    @BindView(R.id.player_music_title)
    TextView mMusicTitle;

    @BindView(R.id.player_fullscreen_title_txt)
    TextView mFullscreenMusicTitle;

    @BindView(R.id.player_music_owner)
    TextView mMusicOwner;

    @BindView(R.id.player_loading_progress)
    View mLoadView;

    @BindView(R.id.player_fullscreen_loading_progress)
    View mFullscreenLoading;

    @BindView(R.id.player_fullscreen_music_cover)
    ImageView mFullscreenMusicCover;

    @BindView(R.id.player_fullscreen_state_control_group)
    View mFullscreenControlGroup;

    @BindView(R.id.player_fullscreen_state_controller)
    View mFullscreenController;

    /**
     * Kept as a field so the same Glide target is reused for each background load and can be torn
     * down in onDestroy.
     */
    private BgLoadTarget mTarget = new BgLoadTarget();
    /**
     * Null until onServiceConnected and again after release; click handlers and callbacks use it
     * directly.
     */
    private PlayerService mService;
    /**
     * True while the user drags either seek bar, so that time updates do not move the thumb under
     * the finger.
     */
    private boolean mSeekbarTouching = false;
    /**
     * Side padding that is put back on the root when leaving fullscreen, since entering fullscreen
     * sets all padding to 0.
     */
    private int mDp16 = (int) SizeUtil.dp2px(16);

    /**
     * Mirrors the database favorite state of the current video; it is read in loadInfo and flipped
     * locally on each favorite tap.
     */
    private boolean mCurrentFavorite = false;
    private DbEngine mEngine;

    /**
     * Hides the fullscreen controls; it is posted 4000 ms after they are shown and cancelled when
     * the user hides them first.
     */
    private Runnable mFullscreenCountDown = new Runnable() {
        @Override
        public void run() {
            mFullscreenController.setVisibility(View.GONE);
        }
    };

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PlayerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only binds here; views that need the service are set up when onServiceConnected fires.
        PlayerService.bind(this, this);
        mEngine = DbEngine.get();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mSeekBar.setOnSeekBarChangeListener(this);
        mFullscreenSeekBar.setOnSeekBarChangeListener(this);

        // Starts both time labels at the formatted zero time before any update arrives from the
        // service.
        clearState();
    }

    @OnClick({R.id.player_down, R.id.player_fullscreen_title_back, R.id.player_state_control, R.id.player_next,
            R.id.player_prev, R.id.player_order, R.id.player_music_favorite,
            R.id.player_music_share, R.id.player_music_addtoplaylist,
            R.id.player_music_equalizer, R.id.player_playlist,

            R.id.player_fullscreen_state_control, R.id.player_fullscreen_prev, R.id.player_fullscreen_container
            , R.id.player_fullscreen, R.id.player_fullscreen_next,})
    void onClick(View v) {
        // Each portrait control and its fullscreen twin share one case, so both layouts behave the
        // same.
        switch (v.getId()) {
            case R.id.player_fullscreen_title_back:
            case R.id.player_down:
                onBackPressed();
                break;

            case R.id.player_state_control:
            case R.id.player_fullscreen_state_control:
                // Taps are ignored until the player reports ready.
                if (!mService.isPlayerReady()) {
                    return;
                }
                // Both play/pause icons are set here right away, and onPlayStatusChanged sets them
                // again when the service reports the new status.
                if (mService.isPlaying()) {
                    mFullscreenPlayStateControl.setImageResource(R.drawable.icon_player_play);
                    mPlayStateControl.setImageResource(R.drawable.icon_player_play);
                    mService.pause();
                } else {
                    mService.play();
                    mFullscreenPlayStateControl.setImageResource(R.drawable.icon_player_pause);
                    mPlayStateControl.setImageResource(R.drawable.icon_player_pause);
                }
                break;

            case R.id.player_next:
            case R.id.player_fullscreen_next:
                if (!mService.isPlayerReady()) {
                    return;
                }
                // Resets time, seek bar and mDuration before switching tracks so the old track's
                // values are not shown or used for seeking.
                clearState();
                mService.playNext();
                break;

            case R.id.player_prev:
            case R.id.player_fullscreen_prev:
                if (!mService.isPlayerReady()) {
                    return;
                }
                clearState();
                mService.playPrev();
                break;

            case R.id.player_order:
                changePlayOrder();
                break;

            // Enters fullscreen: landscape, no status bar, the WebView moved into the fullscreen
            // container, and the controls shown and then hidden after 4 seconds.
            case R.id.player_fullscreen:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mRoot.setPadding(0, 0, 0, 0);
                mFullscreenContainer.setVisibility(View.VISIBLE);
                mNormalGroup.setVisibility(View.GONE);
                setupPlayer(mFullscreenContainer);
                mFullscreenController.setVisibility(View.VISIBLE);
                mFullscreenController.postDelayed(mFullscreenCountDown, 4000);
                break;

            // A tap toggles the controls; hiding cancels the pending auto-hide, and showing posts
            // a new one.
            case R.id.player_fullscreen_container:
                if (mFullscreenController.getVisibility() == View.VISIBLE) {
                    mFullscreenController.removeCallbacks(mFullscreenCountDown);
                    mFullscreenController.setVisibility(View.GONE);
                } else {
                    mFullscreenController.setVisibility(View.VISIBLE);
                    mFullscreenController.postDelayed(mFullscreenCountDown, 4000);
                }
                break;

            case R.id.player_music_addtoplaylist:
                JumpUtil.jumpAddToPlaylist(this, mService.getCurrentPlay());
                break;
            case R.id.player_music_equalizer:
                JumpUtil.jumpEqualizer(this);
                break;

            case R.id.player_playlist:
                PlaylistDialog dialog = new PlaylistDialog();
                dialog.setService(mService);
                dialog.show(getSupportFragmentManager());
                break;
            // Flips the local flag, updates the database by video id and redraws the icon from the
            // flag; the added entry stores the whole bean as JSON.
            case R.id.player_music_favorite:
                PlaylistItemBean bean = mService.getCurrentPlay();
                if (mCurrentFavorite) {
                    T.showShortToast(R.string.removed_from_favorite);
                    mCurrentFavorite = false;
                    mEngine.removeFavorite(bean.contentDetails.videoId);
                    setFavoriteIcon();
                } else {
                    mCurrentFavorite = true;
                    TablePlaylistItem item = new TablePlaylistItem();
                    item.setData(GsonUtil.toJson(bean));
                    item.setVideoId(bean.contentDetails.videoId);
                    mEngine.addToFavorite(item);
                    T.showShortToast(R.string.added_to_favorite);
                    setFavoriteIcon();
                }
                // Sent on both add and remove.
                EventSender.sendAddToPlaylist();
                break;
            case R.id.player_music_share:
                JumpUtil.shareVideo(this, mService.getCurrentPlay().contentDetails.videoId);
                break;

        }
    }

    /**
     * Setting mDuration to 0 also makes a drag made before the next time update snap back to 0 in
     * onStopTrackingTouch.
     */
    private void clearState() {
        mDuration = 0;
        mSeekBar.setProgress(0);
        mFullscreenSeekBar.setProgress(0);
        String duration = TimeUtil.formatTime(0);
        mCurrTime.setText(duration);
        mTotalTime.setText(duration);

        mFullscreenCurrTime.setText(duration);
        mFullscreenTotalTime.setText(duration);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back leaves fullscreen by undoing the player_fullscreen steps and puts the
        // WebView back in the portrait container; in portrait it closes the screen and calls
        // bottomPlay.
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRoot.setPadding(mDp16, 0, mDp16, 0);
            mFullscreenContainer.setVisibility(View.GONE);
            mNormalGroup.setVisibility(View.VISIBLE);
            setupPlayer(mPlayerContainer);
        } else {
            super.onBackPressed();
            if (mService != null) {
                mService.bottomPlay();
            }
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The cover image shows together with the loading spinner and hides with it, in both layouts.
     */
    void loadingShow(boolean loading) {
        if (loading) {
            mLoadView.setVisibility(View.VISIBLE);
            mCover.setVisibility(View.VISIBLE);

            mFullscreenLoading.setVisibility(View.VISIBLE);
            mFullscreenMusicCover.setVisibility(View.VISIBLE);
        } else {
            mLoadView.setVisibility(View.GONE);
            mCover.setVisibility(View.GONE);

            mFullscreenLoading.setVisibility(View.GONE);
            mFullscreenMusicCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release unbinds and removes this activity's listeners from the service.
        mTarget.onDestroy();
        release();
    }

    /**
     * One WebView is shared between containers, and Android refuses to add a view that still has a
     * parent, so it is detached first. Index 0 draws it beneath the container's other children.
     * Existing params are cast to FrameLayout.LayoutParams and forced to fill the container.
     */
    private void setupPlayer(ViewGroup group) {
        WebView webPlayer = mService.getWebPlayer();
        if (webPlayer.getParent() != null) {
            ((ViewGroup) webPlayer.getParent()).removeView(webPlayer);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webPlayer.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        group.addView(webPlayer, 0, params);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The status is read once and drives the icon, the start decision and the loading view
        // below.
        mService = ((PlayerService.PlayerBinder) service).getService();
        int status = mService.getPlayerStatus();

        setupPlayer(mPlayerContainer);

        mService.addTimeChangeListener(this);
        mService.addVideoChangeListener(this);
        mService.addPlayStatusChangeListener(this);
        mService.addDesktopPlayerCloseListener(this);

        setPlayIcon(status);
        setPlayOrder(mService.getRepeatMode());

        // An uninstalled player is installed; otherwise not started or stopped starts the video with
        // playVideo, and any other status resumes only if isPrevPlaying reports true.
        if (!mService.isPlayerInstalled()) {
            mService.installPlayer();
        } else {
            if (status == PlayerService.PLAY_STATUS_NOT_START || status == PlayerService.PLAY_STATUS_STOPPED) {
                mService.playVideo();
            } else if (mService.isPrevPlaying()) {
                mService.play();
            }
        }

        // The loading view stays as it is while buffering, not started or stopped and is hidden for
        // any other value; for example, pause hides it.
        if (status != PlayerService.PLAY_STATUS_BUFFERING
                && status != PlayerService.PLAY_STATUS_NOT_START
                && status != PlayerService.PLAY_STATUS_STOPPED) {
            loadingShow(false);
        }

        loadInfo();
        // Paired with setLargePlayerPlug(false) in release.
        mService.setLargePlayerPlug(true);
    }

    /**
     * End or pause shows the play icon; playing also hides loading and falls through to the pause
     * icon; buffering shows the pause icon only; any other value leaves the icons unchanged.
     */
    private void setPlayIcon(int status) {
        switch (status) {
            case PlayerService.PLAY_STATUS_END:
            case PlayerService.PLAY_STATUS_PAUSE:
                mPlayStateControl.setImageResource(R.drawable.icon_player_play);
                mFullscreenPlayStateControl.setImageResource(R.drawable.icon_player_play);
                break;
            case PlayerService.PLAY_STATUS_PLAYING:
                loadingShow(false);
                // falls through
            case PlayerService.PLAY_STATUS_BUFFERING:
                mPlayStateControl.setImageResource(R.drawable.icon_player_pause);
                mFullscreenPlayStateControl.setImageResource(R.drawable.icon_player_pause);
                break;
        }
    }

    /**
     * Each repeat mode maps to its icon; other values leave the icon as it is.
     */
    private void setPlayOrder(int order) {
        switch (order) {
            case PlayerService.REPEAT_MODE_ALL:
                mPlayOrder.setImageResource(R.drawable.icon_player_repeatall);
                break;

            case PlayerService.REPEAT_MODE_ONE:
                mPlayOrder.setImageResource(R.drawable.icon_player_repeatone);
                break;

            case PlayerService.REPEAT_MODE_SHUFFLE:
                mPlayOrder.setImageResource(R.drawable.icon_player_shuffle);
                break;
        }
    }

    private void changePlayOrder() {
        // Cycles the mode through 0, 1 and 2; for example, mode 2 gives (2 + 1) % 3 = 0, the
        // repeat-all icon.
        int order = (mService.getRepeatMode() + 1) % 3;
        setPlayOrder(order);
        mService.changeRepeatMode(order);
    }

    private void loadInfo() {
        PlaylistItemBean bean = mService.getCurrentPlay();

        // Index 1 of the result is used as the title in both layouts and index 0 as the owner.
        String[] split = SongNameUtil.getSongInfo(bean.snippet.title);

        mMusicTitle.setText(split[1]);
        mFullscreenMusicTitle.setText(split[1]);

        mMusicOwner.setText(split[0]);

        GlideApp.with(this)
                .load(bean.snippet.getImageUrl())
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .into(mCover);

        GlideApp.with(this)
                .load(bean.snippet.getImageUrl())
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .into(mFullscreenMusicCover);

        // The background bitmap is center-cropped to the screen size, then blurred, then passed
        // through PlayerTransformation, in that order, and delivered to mTarget.
        GlideBlurTransformation blurTransformation = new GlideBlurTransformation(65, 3);
        CropTransformation cropTransformation = new CropTransformation(SizeUtil.getScreenW(), SizeUtil.getScreenH(),
                CropTransformation.CropType.CENTER);
        PlayerTransformation pt = new PlayerTransformation(0.5f);
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(cropTransformation, blurTransformation, pt);

        GlideApp.with(this)
                .asBitmap()
                .load(bean.snippet.getImageUrl())
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(mTarget);

        // Read again from the database for each new video, so the icon matches the stored state.
        mCurrentFavorite = mEngine.isMusicFavorite(bean.contentDetails.videoId);
        setFavoriteIcon();
    }

    private void setFavoriteIcon() {
        if (mCurrentFavorite) {
            mAddFavorite.setImageResource(R.drawable.icon_already_favorite);
        } else {
            mAddFavorite.setImageResource(R.drawable.icon_player_favorite);
        }
    }

    @Override
    public void onPlayStatusChanged(int status) {
        setPlayIcon(status);
    }

    /**
     * Takes the WebView back into the container that matches the current orientation, then resumes
     * if isPrevPlaying reports true.
     */
    @Override
    public void onDesktopPlayerClosed() {
        if (isPortrait()) {
            setupPlayer(mPlayerContainer);
        } else {
            setupPlayer(mFullscreenContainer);
        }
        if (mService.isPrevPlaying()) {
            mService.play();
        }

    }

    @Override
    public boolean onAppBecameForeground(boolean isTop) {
        if (isPortrait()) {
            setupPlayer(mPlayerContainer);
        } else {
            setupPlayer(mFullscreenContainer);
        }
        return true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Without the service the screen cannot work, so it releases and closes.
        release();
        finish();
    }

    /**
     * Last duration reported by the service; 0 means none is known yet, and the seek handler
     * relies on that.
     */
    private long mDuration = 0;

    @Override
    public void onGetPlayerTime(long currentTime, long duration) {
        // Converts the position to a 0–100 progress; for example, 30000 of 120000 gives p = 0.25
        // and progress 25.
        float p = 0;
        // A zero duration leaves p at 0 instead of dividing by zero.
        if (duration > 0) {
            p = (currentTime * 1.0f) / duration;
        }

        mDuration = duration;

        // Both bars get the same progress so the two layouts agree.
        if (!mSeekbarTouching) {
            int progress = (int) (100 * p);
            mSeekBar.setProgress(progress);
            mFullscreenSeekBar.setProgress(progress);
        }

        String current = TimeUtil.formatTime(currentTime);
        String total = TimeUtil.formatTime(duration);
        mCurrTime.setText(current);
        mTotalTime.setText(total);

        mFullscreenCurrTime.setText(current);
        mFullscreenTotalTime.setText(total);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mSeekbarTouching = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the released progress back to a time; for example, progress 50 with mDuration
        // 200000 gives p = 0.5 and seekTo(99999). A zero duration snaps the bar back to 0, and a
        // negative one does nothing.
        mSeekbarTouching = false;
        if (mDuration > 0) {
            float p = seekBar.getProgress() * 1.0f / 100;
            mService.seekTo((long) (p * mDuration) - 1);
        } else if (mDuration == 0) {
            seekBar.setProgress(0);
        }
    }

    @Override
    public void onVideoChanged() {
        // Shows the cover and spinner until setPlayIcon receives PLAY_STATUS_PLAYING, then reloads
        // the title, images and favorite state for the new current item.
        loadingShow(true);
        loadInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public boolean useTheme() {
        return true;
    }

    /**
     * Set by the first release, so that onDestroy after a lost service doesn't unbind again.
     */
    private boolean mReleased = false;

    /**
     * unbindService runs once; the listener and plug cleanup runs only if the service was
     * connected, and mService is cleared afterwards.
     */
    private void release() {
        if (!mReleased) {
            unbindService(this);
        }
        mReleased = true;
        if (mService == null) {
            return;
        }
        mService.setLargePlayerPlug(false);
        mService.removeDesktopPlayerCloseListener(this);
        mService.removeTimeChangeListener(this);
        mService.removeVideoChangeListener(this);
        mService.removePlayStatusChangeListener(this);
        mService = null;
    }

    /**
     * On success the theme is cleared and the processed bitmap becomes the root background; on
     * failure the background is removed and the theme is reloaded.
     */
    private class BgLoadTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            clearTheme();
            mRoot.setBackground(new BitmapDrawable(getResources(), resource));
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            mRoot.setBackground(null);
            reloadTheme();
        }
    }
}
