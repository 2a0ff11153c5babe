/*
 * Shows a mini player bar inside a host ViewGroup and keeps it in step with PlayerService. If the
 * host callback declines in the constructor, nothing is inflated or bound, and the methods guarded
 * by mHostShouldInstallPlayer return early from then on. Once the service connects, the bar
 * registers itself as four kinds of service listener and installs only if the service reports the
 * bottom player as shown. Installing attaches the bar to the host, moves the service's WebView
 * into the bar's container, and syncs the icon, loading state and song info. Status and video
 * callbacks then refresh the bar, closing the desktop player removes it, and onDestroy removes it
 * and unbinds.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.module.GlideApp;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.util.SongNameUtil;

import free.musictube.musicplayer.mp3player.R;

public class PageBottomPlayer  implements ServiceConnection, View.OnClickListener, PlayerService.OnVideoChangeListener,
        PlayerService.OnPlayStatusChangeListener, PlayerService.OnDesktopPlayerCloseListener, PlayerService.BottomPlayCallback {

    @BindView(R.id.player_container)
    FrameLayout mPlayerContainer;
    @BindView(R.id.player_music_cover)
    ImageView mMusicCover;
    @BindView(R.id.player_loading_progress)
    View mLoading;
    @BindView(R.id.player_music_title)
    TextView mTitle;
    @BindView(R.id.player_music_desc)
    TextView mDesc;
    @BindView(R.id.player_pause_iv)
    ImageView mPlayPause;

    /**
     * Bar view inflated from the layout; stays null when the host declines.
     */
    private View mMiniPlayer;
    private ViewGroup mMiniPlayerHost;
    private AppCompatActivity mContext;
    /**
     * Set only after PlayerService.bind is called, so release unbinds just once.
     */
    private boolean mBindService = false;
    /**
     * Cached answer from the host callback, read once in the constructor and checked by the
     * guards.
     */
    private boolean mHostShouldInstallPlayer;
    /**
     * Set in onServiceConnected and nulled by release; most methods return early while it is null.
     */
    private PlayerService mService;

    /**
     * Whether the bar is currently in the host, so install never adds it twice.
     */
    private boolean mInstalled=false;

    public PageBottomPlayer(AppCompatActivity context, HostShouldInstallPlayer shouldInstall, ViewGroup miniPlayerHost){
        mMiniPlayerHost = miniPlayerHost;
        mHostShouldInstallPlayer=shouldInstall.shouldInstall();

        if(!mHostShouldInstallPlayer){
            return;
        }

        mContext=context;
        // Not attached here: install adds the bar later, once the service is connected and asks
        // for it.
        mMiniPlayer = context.getLayoutInflater().inflate(R.layout.page_bottom_player_layout, mMiniPlayerHost, false);
        // Fills the @BindView fields and button click handlers from the bar view; fillInfo and the
        // listeners rely on these.
        ButterKnife.bind(this,mMiniPlayer);

        // Clicks on the bar outside the two buttons fall into onClick's last branch and open the
        // full player.
        mMiniPlayer.setOnClickListener(this);
        PlayerService.bind(context,PageBottomPlayer.this);
        mBindService=true;
    }

    /**
     * Reclaims the WebView if another screen took it while this one was paused; does nothing until
     * installed.
     */
    public void onResume(){
        addPlayerIfNeeded();
    }

    /**
     * needAddPlayer false leaves the WebView where it is; onServiceConnected passes true, while
     * bottomPlay passes the service's flag.
     */
    private void install(boolean needAddPlayer){
        if(mInstalled||mService==null||!mHostShouldInstallPlayer){
            return;
        }

        mInstalled=true;

        mMiniPlayerHost.addView(mMiniPlayer);
        if(needAddPlayer){
            addPlayerIfNeeded();
        }

        // When the service reports isPrevPlaying, playback resumes as soon as the bar appears.
        if(mService.isPrevPlaying()){
            mService.play();
        }

        if(mService.isPlaying()) {
            mPlayPause.setImageResource(R.drawable.icon_mini_pause);
        } else {
            mPlayPause.setImageResource(R.drawable.icon_mini_play);
        }

        /**
         * 检查此时的播放状态，如果是“准备中”状态，则显示loading
         * */
        int status = mService.getPlayerStatus();
        // Buffering, not started and stopped keep the cover and loading spinner visible.
        if (status == PlayerService.PLAY_STATUS_BUFFERING
                || status == PlayerService.PLAY_STATUS_NOT_START
                || status == PlayerService.PLAY_STATUS_STOPPED) {
            mMusicCover.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mMusicCover.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
        }

        fillInfo();

    }

    /**
     * A view can have only one parent, so the WebView is detached from its current parent first;
     * if that parent is already mPlayerContainer, nothing is moved.
     */
    private void addPlayerIfNeeded(){
        if (mService == null||!mInstalled||!mHostShouldInstallPlayer) {
            return;
        }
        WebView webView = mService.getWebPlayer();

        if (webView.getParent() != null) {
            if(webView.getParent()==mPlayerContainer){
                return;
            }
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
        }

        // Existing params are reused with both sizes forced to MATCH_PARENT; new ones are created
        // only if the WebView has none.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        FrameLayout.LayoutParams params;
        if (layoutParams != null) {
            params = (FrameLayout.LayoutParams) layoutParams;
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        // Index 0 makes the WebView the container's first child, so any siblings there draw on top
        // of it.
        mPlayerContainer.addView(webView, 0, params);
    }

    /**
     * SongNameUtil splits the title into an array: element 1 becomes the title line and element 0
     * the description, and the cover uses the same placeholder while loading and on error.
     */
    private void fillInfo() {
        PlaylistItemBean playlistItem = mService.getCurrentPlay();
        String[] songInfo = SongNameUtil.getSongInfo(playlistItem.snippet.title);
        mTitle.setText(songInfo[1]);
        mDesc.setText(songInfo[0]);

        GlideApp.with(mContext)
                .load(playlistItem.snippet.getImageUrl())
                .placeholder(R.drawable.icon_placeholder)
                .error(R.drawable.icon_placeholder)
                .into(mMusicCover);
    }

    @Override
    public void onVideoChanged() {
        // show the loading state and music cover first
        // onPlayStatusChanged hides them again once playing
        mMusicCover.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.VISIBLE);

        fillInfo();
    }

    /**
     * END and PAUSE show the play icon; statuses not listed leave the bar unchanged.
     */
    @Override
    public void onPlayStatusChanged(int status) {
        switch (status) {
            case PlayerService.PLAY_STATUS_END:
            case PlayerService.PLAY_STATUS_PAUSE:
                mPlayPause.setImageResource(R.drawable.icon_mini_play);
                break;
            // Falls through on purpose: playing hides the loading state and then sets the pause
            // icon, just like buffering.
            case PlayerService.PLAY_STATUS_PLAYING:
                mMusicCover.setVisibility(View.GONE);
                mLoading.setVisibility(View.GONE);
            case PlayerService.PLAY_STATUS_BUFFERING:
                mPlayPause.setImageResource(R.drawable.icon_mini_pause);
                break;
            default:
                break;
        }
    }


    /**
     * Clears mInstalled so a later bottomPlay can install again; the service binding and listeners
     * stay.
     */
    private void uninstall(){
        mInstalled= false;
        mMiniPlayerHost.removeView(mMiniPlayer);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast assumes the binder comes from PlayerService's PlayerBinder.
        mService = ((PlayerService.PlayerBinder) iBinder).getService();
        mService.addVideoChangeListener(this);
        mService.addPlayStatusChangeListener(this);
        mService.addDesktopPlayerCloseListener(this);
        mService.addBottomPlayCallback(this);
        // Otherwise the bar waits for the service to call bottomPlay.
        if(mService.isBottomPlayerShow()){
            install(true);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Unregisters the listeners and drops mService, so the guarded methods become no-ops.
        release();
    }

    /**
     * Reached from the two buttons through their bindings and from the bar root through
     * setOnClickListener.
     */
    @Override
    @OnClick({R.id.player_playlist_iv, R.id.player_pause_iv})
    public void onClick(View view) {
        if (view.getId() ==R.id.player_playlist_iv) {
            PlaylistDialog dialog = new PlaylistDialog();
            dialog.setService(mService);
            dialog.show(mContext.getSupportFragmentManager());
        } else if (view.getId() ==R.id.player_pause_iv) {
            // ignore other state
            if ( !mService.isPlayerReady()) {
                return;
            }
            // The icon is set at once rather than waiting for onPlayStatusChanged.
            if (mService.isPlaying()) {
                mService.pause();
                mPlayPause.setImageResource(R.drawable.icon_mini_play);
            } else {
                mService.play();
                mPlayPause.setImageResource(R.drawable.icon_mini_pause);
            }
        }else{
            JumpUtil.jumpPlayer(mContext);
        }
    }

    /**
     * Lets the host decide once, at construction, whether this page gets a bar at all.
     */
    public interface HostShouldInstallPlayer{
        boolean shouldInstall();
    }

    /**
     * mBindService makes unbinding happen once; listener removal is skipped if the service never
     * connected.
     */
    private void release(){
        if(mBindService){
            mContext.unbindService(this);
            mBindService=false;
        }

        if (mService == null) {
            return;
        }
        mService.removeVideoChangeListener(this);
        mService.removePlayStatusChangeListener(this);
        mService.removeDesktopPlayerCloseListener(this);
        mService.removeBottomPlayCallback(this);
        mService=null;
    }

    /**
     * Removes the bar from the host first, then unbinds and unregisters.
     */
    public void onDestroy() {
        uninstall();
        release();
    }


    /**
     * Only removes the bar; the listeners stay, so bottomPlay can bring it back.
     */
    @Override
    public void onDesktopPlayerClosed() {
        uninstall();
    }

    /**
     * Service-driven way to show the bar; install ignores repeat calls while it is installed.
     */
    @Override
    public void bottomPlay(boolean needAddPlayer) {
        install(needAddPlayer);
    }

    /**
     * Uses the same guards as addPlayerIfNeeded, then reclaims the WebView and resumes playback if
     * isPrevPlaying is set.
     */
    public void onAppBecameForeground() {
        if(mService==null||!mInstalled||!mHostShouldInstallPlayer){
            return;
        }
        addPlayerIfNeeded();
        if(mService==null){
            return;
        }
        if(mService.isPrevPlaying()){
            mService.play();
        }
    }
}
