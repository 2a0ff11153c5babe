/*
 * Plays music as an Android service: a WebPlayer built on a WebView plays video ids taken from a
 * Playlist queue, while bound screens watch it through listener lists and steer it through
 * package-private methods. Start intents carry either a whole queue or a single play-next item,
 * and the Wi-Fi-only preference can refuse them; it also blocks prev and next. The player reports
 * back through onPlayerReady, onPlayerStatus and onGetPlayerTime, and the service passes these on
 * to listeners; when a track ends it repeats or advances by the repeat mode. Going to the
 * foreground or background, turning the screen off and the sleep timer move playback between the
 * in-app views and a floating DesktopPlayer, or pause it.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import base.BaseService;
import base.util.T;

import com.quavivan.free.tu.music.be.plus.App;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.TablePlaylistItem;
import com.quavivan.free.tu.music.be.plus.module.player.js.PlaybackQuality;
import com.quavivan.free.tu.music.be.plus.module.player.js.WebPlayer;
import com.quavivan.free.tu.music.be.plus.util.EventSender;
import com.quavivan.free.tu.music.be.plus.util.ForegroundWatcher;
import com.quavivan.free.tu.music.be.plus.util.GsonUtil;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.util.NetworkUtil;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PlayerService extends BaseService
    implements ForegroundWatcher.Listener,
    SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Intent action that makes onStartCommand insert one item after the current one instead of
   * replacing the queue.
   */
  private static final String ACTION_PLAY_NEXT = "PlayerService.action_play_next";

  /**
   * Values of mPlayerStatus as reported through onPlayerStatus; NOT_START is set again when the
   * floating player ends the session and when the service is destroyed.
   */
  public static final int PLAY_STATUS_NOT_START = -1;
  public static final int PLAY_STATUS_END = 0;
  public static final int PLAY_STATUS_PLAYING = 1;
  public static final int PLAY_STATUS_PAUSE = 2;
  public static final int PLAY_STATUS_BUFFERING = 3;
  public static final int PLAY_STATUS_STOPPED = 5;

  /**
   * Stored under "repeatMode" in the play_config preferences; SHUFFLE also switches Playlist to
   * its shuffled copy.
   */
  public static final int REPEAT_MODE_ALL = 0;
  public static final int REPEAT_MODE_ONE = 1;
  public static final int REPEAT_MODE_SHUFFLE = 2;

  private PlayerBinder mBinder = new PlayerBinder();

  private PowerManager mPowerManager;
  private ForegroundWatcher mForegroundWatcher;
  private WebPlayer mWebPlayer;
  private DesktopPlayer mDesktopPlayer;
  private SleepTimer mSleepTimer;
  private ShakeDetector mShakeDetector;

  /**
   * True while the floating DesktopPlayer is in use; set by desktopPlay and cleared on foreground,
   * close and destroy.
   */
  private boolean mDesktopPlay = false;
  private boolean mPlayerReady = false;

  private SharedPreferences mPlayConfigSp;

  /**
   * Whether music was playing when a view took over playback (bottom bar, floating player,
   * foreground); pause, stop and the sleep timer reset it.
   */
  private boolean mPrevPlaying = false;
  /**
   * Set by bottomPlay; with mLargePlayerPlug it decides whether going to the background opens the
   * floating player, and onStartCommand plays in place instead of opening the player screen while
   * it is set.
   */
  private boolean mBottomPlayerShow = false;
  private boolean mLargePlayerPlug = false;

  private List<OnTimeChangeListener> mTimeChangeListeners = new ArrayList<>(1);
  private List<OnVideoChangeListener> mVideoChangeListeners = new ArrayList<>(1);
  private List<OnPlayStatusChangeListener> mPlayStatusChangeListeners = new ArrayList<>(1);
  private List<OnDesktopPlayerCloseListener> mDesktopPlayerCloseListeners = new ArrayList<>(1);
  private List<BottomPlayCallback> mBottomPlayCallbacks = new ArrayList<>(1);
  /**
   * Playlist asks this service for its status when inserting, so it holds a reference back to it.
   */
  private Playlist mPlaylist = new Playlist(this);
  private int mPlayerStatus = PLAY_STATUS_NOT_START;
  private int mRepeatMode = REPEAT_MODE_ALL;
  private DbEngine mEngine;

  /**
   * Toasts only on plug-in (state extra 1), and only while the headphoneNotify preference is on;
   * unplugging does nothing.
   */
  private BroadcastReceiver mHeadsetPlug = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (intent.hasExtra("state") && mPlayConfigSp.getBoolean("headphoneNotify", true)) {
        if (intent.getIntExtra("state", 0) == 1) {
          T.showShortToast(R.string.headphone_plugged);
        }
      }
    }
  };

  /**
   * Turning the screen off always pauses, even while the floating player is showing.
   */
  private BroadcastReceiver mScreenOff = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      pause();
      Timber.v("BroadcastReceiver screen is off");
    }
  };

  /**
   * Preferences are loaded before the shake setting is applied and before either receiver is
   * registered, because the headset receiver reads them. Only the repeat mode is restored here;
   * the queue and its shuffle arrive with the next start intent.
   */
  @Override public void onCreate() {
    super.onCreate();
    App app = App.get();

    mShakeDetector = new ShakeDetector(this);
    mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
    mSleepTimer = new SleepTimer(this);
    mForegroundWatcher = app.getForegroundWatcher();
    mForegroundWatcher.addListener(this);
    mWebPlayer = new WebPlayer(this);
    mWebPlayer.setupPlayer();
    mDesktopPlayer = new DesktopPlayer(this);
    mDesktopPlayer.create();
    mPlayConfigSp =
        getSharedPreferences("play_config", Context.MODE_PRIVATE);
    mPlayConfigSp.registerOnSharedPreferenceChangeListener(this);
    mRepeatMode = mPlayConfigSp.getInt("repeatMode", REPEAT_MODE_ALL);
    mEngine = DbEngine.get();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
    registerReceiver(mHeadsetPlug, intentFilter);
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    registerReceiver(mScreenOff, filter);
    setShakeDetectorEnabled(mPlayConfigSp.getBoolean("shakeToNext", true));
  }

  private void setShakeDetectorEnabled(boolean enabled) {
    mShakeDetector.setEnabled(enabled);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only shakeToNext needs live updates; wifiOnly and headphoneNotify are read again each time
    // they are used.
    if (key.equals("shakeToNext")) {
      boolean enable = sharedPreferences.getBoolean("shakeToNext", true);
      setShakeDetectorEnabled(enable);
    }
  }

  /**
   * A shake skips only in PLAYING status, so shakes while paused or buffering are ignored.
   */
  public void shakeToNext() {
    Timber.v("shakeToNext");
    if (isPlaying()) {
      playNext();
    }
  }

  /**
   * Called when the floating player goes away. With the large player view attached the session
   * stays, paused. Otherwise it ends fully: status back to NOT_START, bottom bar marked hidden,
   * player stopped and queue emptied, so a later play-next appends and opens the player screen.
   */
  void onDesktopClose() {
    mDesktopPlay = false;
    if (mLargePlayerPlug) {
      pause();
    } else {
      mPlayerStatus = PLAY_STATUS_NOT_START;
      mBottomPlayerShow = false;
      stop();
      mPlaylist.clear();
    }
    dispatchDesktopPlayerClosed();
  }

  /**
   * Returns the active list, shuffled or ordered, so indices given back to this service refer to
   * it.
   */
  List<PlaylistItemBean> getPlaylist() {
    return mPlaylist.getPlaylist();
  }

  /**
   * Playback restarts only when the removed item was current; Playlist.remove has already moved
   * the index onto the item that takes its place.
   */
  void removePlayItem(int index) {
    if (mPlaylist.remove(index)) {
      playVideo();
      onVideoChanged();
    }
  }

  public void playIndex(int index) {
    mPlaylist.setCurrentIndex(index);
    playVideo();
    onVideoChanged();
  }

  boolean isBottomPlayerShow() {
    return mBottomPlayerShow;
  }

  boolean isPlayerReady() {
    return mPlayerReady;
  }

  public void seekTo(long time) {
    mWebPlayer.seekTo(time);
  }

  public void setLargePlayerPlug(boolean largePlayerPlug) {
    mLargePlayerPlug = largePlayerPlug;
  }

  /**
   * On return to the app the playing state is saved, and playback moves from the floating player
   * back to the app's screens.
   */
  @Override public void onBecameForeground() {
    Timber.v("onBecameForeground");
    mPrevPlaying = isPlaying();
    if (mDesktopPlay) {
      mDesktopPlayer.onBringForeground();
      mForegroundWatcher.dispatchBecameForeground();
      mDesktopPlay = false;
    }
  }

  /**
   * isInteractive exists from API 20; older devices fall back to isScreenOn.
   */
  private boolean isScreenOff() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
      return !mPowerManager.isInteractive();
    } else {
      return !mPowerManager.isScreenOn();
    }
  }

  /**
   * A background change with the screen off only pauses. Otherwise the floating player takes over,
   * but only if the bottom bar or large player was in use.
   */
  @Override public void onBecameBackground() {
    if (isScreenOff()) {
      pause();
      Timber.v("screen is off");
      return;
    }
    Timber.v("onBecameBackground");
    if (mBottomPlayerShow || mLargePlayerPlug) {
      desktopPlay();
    }
  }

  public void turnOffSleepTimer() {
    mSleepTimer.turnOffSleepTimer();
  }

  public void setSleepTime(int minute) {
    mSleepTimer.setSleepTime(minute);
  }

  public void setCustomSleepTime(int minute) {
    mSleepTimer.setCustomSleepTime(minute);
  }

  public boolean isSleepTimerOn() {
    return mSleepTimer.isSleepTimerOn();
  }

  public boolean isCustomSleepTime() {
    return mSleepTimer.isCustomSleepTime();
  }

  public int getSleepTime() {
    return mSleepTimer.getSleepTime();
  }

  /**
   * Sleep timer expiry: pause, forget the resume hint and close the floating player. The floating
   * player then ends through onDesktopClose, as its own close button does.
   */
  public void timeToSleep() {
    Timber.v("timeToSleep");
    pause();
    mPrevPlaying = false;
    if (mDesktopPlay) {
      mDesktopPlayer.close();
      onDesktopClose();
    }
  }

  /**
   * When only the floating player is showing, the app is brought forward first so its screens,
   * which get the request through ForegroundWatcher, are in front.
   */
  public void showJumpUrlConfirm(String url) {
    if (mDesktopPlay) {
      JumpUtil.bringAppForeground(this);
    }
    mForegroundWatcher.dispatchJumpUrl(url);
  }

  void addTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
    mTimeChangeListeners.add(onTimeChangeListener);
  }

  void removeTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
    mTimeChangeListeners.remove(onTimeChangeListener);
  }

  void addPlayStatusChangeListener(OnPlayStatusChangeListener onPlayStatusChangeListener) {
    mPlayStatusChangeListeners.add(onPlayStatusChangeListener);
  }

  void removePlayStatusChangeListener(OnPlayStatusChangeListener onPlayStatusChangeListener) {
    mPlayStatusChangeListeners.remove(onPlayStatusChangeListener);
  }

  void addDesktopPlayerCloseListener(OnDesktopPlayerCloseListener listener) {
    mDesktopPlayerCloseListeners.add(listener);
  }

  void removeDesktopPlayerCloseListener(OnDesktopPlayerCloseListener listener) {
    mDesktopPlayerCloseListeners.remove(listener);
  }

  void addBottomPlayCallback(BottomPlayCallback bottomPlayCallback) {
    mBottomPlayCallbacks.add(bottomPlayCallback);
  }

  void removeBottomPlayCallback(BottomPlayCallback bottomPlayCallback) {
    mBottomPlayCallbacks.remove(bottomPlayCallback);
  }

  private void dispatchDesktopPlayerClosed() {
    for (OnDesktopPlayerCloseListener listener : mDesktopPlayerCloseListeners) {
      listener.onDesktopPlayerClosed();
    }
  }

  /**
   * Each callback is told whether it is the last one registered; with 3 callbacks only index 2
   * receives true.
   */
  private void dispatchBottomPlay() {
    int size = mBottomPlayCallbacks.size();
    for (int i = 0; i < size; i++) {
      mBottomPlayCallbacks.get(i).bottomPlay(i == size - 1);
    }
  }

  void addVideoChangeListener(OnVideoChangeListener onVideoChangeListener) {
    mVideoChangeListeners.add(onVideoChangeListener);
  }

  void removeVideoChangeListener(OnVideoChangeListener onVideoChangeListener) {
    mVideoChangeListeners.remove(onVideoChangeListener);
  }

  private void dispatchPlayStatusChanged(int status) {
    for (OnPlayStatusChangeListener listener : mPlayStatusChangeListeners) {
      listener.onPlayStatusChanged(status);
    }
  }

  private void dispatchVideoChanged() {
    for (OnVideoChangeListener listener : mVideoChangeListeners) {
      listener.onVideoChanged();
    }
  }

  private void dispatchPlayerTime(long currentTime, long duration) {
    for (OnTimeChangeListener listener : mTimeChangeListeners) {
      listener.onGetPlayerTime(currentTime, duration);
    }
  }

  void bottomPlay() {
    mPrevPlaying = isPlaying();
    mBottomPlayerShow = true;
    dispatchBottomPlay();
  }

  int getRepeatMode() {
    return mRepeatMode;
  }

  /**
   * Passing the current mode does nothing; otherwise the mode is saved and Playlist switches list
   * while keeping the current song.
   */
  void changeRepeatMode(int repeatMode) {
    if (mRepeatMode != repeatMode) {
      mRepeatMode = repeatMode;
      mPlayConfigSp.edit().putInt("repeatMode", repeatMode).apply();
      mPlaylist.setShuffle(repeatMode == REPEAT_MODE_SHUFFLE);
    }
  }

  boolean isShuffle() {
    return mRepeatMode == REPEAT_MODE_SHUFFLE;
  }

  boolean isRepeatOne() {
    return mRepeatMode == REPEAT_MODE_ONE;
  }

  void desktopPlay() {
    mPrevPlaying = isPlaying();
    mDesktopPlay = true;
    mDesktopPlayer.desktopPlay();
  }

  boolean isPrevPlaying() {
    return mPrevPlaying;
  }

  /**
   * Three kinds of start: StartOnly just makes sure the service exists; ACTION_PLAY_NEXT inserts
   * one item; any other start replaces the queue and index. Wi-Fi-only, on by default, refuses the
   * last two when Wi-Fi is not connected.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    boolean startOnly = intent.getBooleanExtra("StartOnly", false);
    if (startOnly) return START_NOT_STICKY;
    boolean wifiOnly = mPlayConfigSp.getBoolean("wifiOnly", true);
    if (wifiOnly) {
      if (!NetworkUtil.isWifiConnected(this)) {
        T.showLongToast(R.string.wifi_only_hint);
        return START_NOT_STICKY;
      }
    }
    String action = intent.getAction();
    if (ACTION_PLAY_NEXT.equals(action)) {
      PlaylistItemBean item =
          intent.getParcelableExtra("nextItem");
      handleAddNext(item);
    } else {
      PlaylistBean playlist =
          intent.getParcelableExtra("PlaylistBean");
      int index = intent.getIntExtra("PlaylistBeanIndex", 0);
      // reset turns shuffle off, so the index first selects an item in the ordered list, and
      // setShuffle then finds that same item's position in the shuffled copy. For example, index 2
      // picks ordered item 2, and with shuffle on the shuffled index becomes wherever that item
      // landed.
      mPlaylist.reset(playlist.items);
      mPlaylist.setCurrentIndex(index);
      mPlaylist.setShuffle(isShuffle());
      // Without the bottom bar the full player screen is opened instead of playing here; with it
      // shown, listeners hear of the change and the new item plays in place.
      if (!mBottomPlayerShow) {
        JumpUtil.jumpPlayer(this);
      } else {
        onVideoChanged();
        playVideo();
      }
    }
    return START_NOT_STICKY;
  }

  /**
   * Playlist refuses duplicates and shows a toast. If nothing has played yet or playback is
   * stopped, the player screen is opened; otherwise the item waits after the current one.
   */
  private void handleAddNext(PlaylistItemBean item) {
    boolean addSuccess = mPlaylist.addNext(item);
    if (!addSuccess) {
      return;
    }
    if (mPlayerStatus == PLAY_STATUS_NOT_START || mPlayerStatus == PLAY_STATUS_STOPPED) {
      JumpUtil.jumpPlayer(this);
    }
  }

  PlaylistItemBean getCurrentPlay() {
    return mPlaylist.getCurrentPlay();
  }

  int getCurrentPlayIndex() {
    return mPlaylist.getCurrentIndex();
  }

  /**
   * Playback is deferred until the player is ready. playVideo() before this point only records
   * history, and this call starts the current item. With the screen off, or before any queue came
   * (a service only bound), nothing starts; the first queue starts itself.
   */
  public void onPlayerReady() {
    Timber.v("onPlayerReady");
    mPlayerReady = true;
    mWebPlayer.setPlaybackQuality(PlaybackQuality.getPlaybackQuality());
    if (isScreenOff()) {
      Timber.v("screen is off");
      return;
    }
    if (mPlaylist.getPlaylist().isEmpty()) {
      return;
    }
    playVideo();
  }

  boolean isPlayerInstalled() {
    return mWebPlayer.isPlayerInstalled();
  }

  void installPlayer() {
    mWebPlayer.installPlayer();
  }

  /**
   * Needs a non-empty queue because getCurrentPlay indexes into it. The item is added to recent
   * history as JSON and the playlist event is sent even before the player is ready; only the
   * actual playback waits for mPlayerReady.
   */
  void playVideo() {
    String videoId = getCurrentPlay().contentDetails.videoId;
    if (mPlayerReady) mWebPlayer.playVideo(videoId);
    TablePlaylistItem item = new TablePlaylistItem();
    item.setData(GsonUtil.toJson(getCurrentPlay()));
    item.setVideoId(getCurrentPlay().contentDetails.videoId);
    mEngine.addToRecent(item);
    EventSender.sendAddToPlaylist();
  }

  /**
   * Time polling runs only alongside playback; pause and stop end it.
   */
  void play() {
    mWebPlayer.play();
    mWebPlayer.startGetTime();
  }

  void pause() {
    mPrevPlaying = false;
    mWebPlayer.pause();
    mWebPlayer.stopGetTime();
  }

  void stop() {
    mPrevPlaying = false;
    mWebPlayer.stop();
    mWebPlayer.stopGetTime();
  }

  WebView getWebPlayer() {
    return mWebPlayer.getPlayer();
  }

  /**
   * Wi-Fi-only blocks skipping just as it blocks start intents. Time polling stops before the
   * index moves and starts again only when the new item reports PLAYING.
   */
  void playPrev() {
    boolean wifiOnly = mPlayConfigSp.getBoolean("wifiOnly", true);
    if (wifiOnly) {
      if (!NetworkUtil.isWifiConnected(this)) {
        T.showLongToast(R.string.wifi_only_hint);
        return;
      }
    }
    mWebPlayer.stopGetTime();
    mPlaylist.prev();
    playVideo();
    onVideoChanged();
  }

  /**
   * Same as playPrev but forward; Playlist wraps from the last item to the first.
   */
  void playNext() {
    boolean wifiOnly = mPlayConfigSp.getBoolean("wifiOnly", true);
    if (wifiOnly) {
      if (!NetworkUtil.isWifiConnected(this)) {
        T.showLongToast(R.string.wifi_only_hint);
        return;
      }
    }
    mWebPlayer.stopGetTime();
    mPlaylist.next();
    playVideo();
    onVideoChanged();
  }

  void onVideoChanged() {
    dispatchVideoChanged();
  }

  boolean isPlaying() {
    return mPlayerStatus == PLAY_STATUS_PLAYING;
  }

  /**
   * The status is acted on before it is stored: PLAYING restarts time polling, and END replays the
   * item in repeat-one mode or advances otherwise, which Wi-Fi-only can block. While playNext runs
   * here, mPlayerStatus still holds the previous status. Listeners receive every status, including
   * ones this switch ignores, such as PAUSE and BUFFERING.
   */
  public void onPlayerStatus(int status) {
    Timber.v("status = %d ", status);
    switch (status) {
      case PLAY_STATUS_PLAYING:
        mWebPlayer.startGetTime();
        break;
      case PLAY_STATUS_END:
        if (isRepeatOne()) {
          playVideo();
        } else {
          playNext();
        }
        break;
    }
    mPlayerStatus = status;
    dispatchPlayStatusChanged(status);
  }

  int getPlayerStatus() {
    return mPlayerStatus;
  }

  public void onGetPlayerTime(long currentTime, long duration) {
    dispatchPlayerTime(currentTime, duration);
  }

  /**
   * Undoes each registration made in onCreate and resets every flag, the queue and all listener
   * lists before the web player is destroyed.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    mPlayConfigSp.unregisterOnSharedPreferenceChangeListener(this);
    mForegroundWatcher.removeListener(this);
    setShakeDetectorEnabled(false);
    unregisterReceiver(mHeadsetPlug);
    unregisterReceiver(mScreenOff);
    mDesktopPlay = false;
    mPlayerReady = false;
    mPrevPlaying = false;
    mBottomPlayerShow = false;
    mLargePlayerPlug = false;
    mPlayerStatus = PLAY_STATUS_NOT_START;
    mPlaylist.clear();
    mVideoChangeListeners.clear();
    mBottomPlayCallbacks.clear();
    mDesktopPlayerCloseListeners.clear();
    mPlayStatusChangeListeners.clear();
    mTimeChangeListeners.clear();
    mWebPlayer.destroy();
  }

  /**
   * Bound clients reach this service directly through PlayerBinder.getService.
   */
  @Nullable @Override public IBinder onBind(Intent intent) {
    return mBinder;
  }

  /**
   * BIND_AUTO_CREATE creates the service for the binding if it is not running yet.
   */
  public static void bind(Context context, ServiceConnection connection) {
    Intent intent = new Intent(context, PlayerService.class);
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }

  public static void start(Context context, PlaylistBean playlist, int playlistIndex) {
    Intent intent = new Intent(context, PlayerService.class);
    intent.putExtra("PlaylistBean", playlist);
    intent.putExtra("PlaylistBeanIndex", playlistIndex);
    context.startService(intent);
  }

  /**
   * Only makes sure the service is running; onStartCommand returns before touching the queue.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, PlayerService.class);
    intent.putExtra("StartOnly", true);
    context.startService(intent);
  }

  public static void playNext(Context context, PlaylistItemBean item) {
    Intent intent = new Intent(context, PlayerService.class);
    intent.setAction(ACTION_PLAY_NEXT);
    intent.putExtra("nextItem", item);
    context.startService(intent);
  }

  public class PlayerBinder extends Binder {
    public PlayerService getService() {
      return PlayerService.this;
    }
  }

  interface OnTimeChangeListener {
    void onGetPlayerTime(long currentTime, long duration);
  }

  interface OnPlayStatusChangeListener {
    void onPlayStatusChanged(int status);
  }

  interface OnVideoChangeListener {
    void onVideoChanged();
  }

  interface OnDesktopPlayerCloseListener {
    void onDesktopPlayerClosed();
  }

  /**
   * isLast is true only for the last callback in registration order.
   */
  interface BottomPlayCallback {
    void bottomPlay(boolean isLast);
  }
}
