/*
 * Keeps the play queue twice, in order and as a shuffled copy, each with its own current index,
 * and serves whichever list the shuffle flag selects. Adds, removals, next and prev act on both
 * lists so either can become active; switching shuffle or removing an item realigns the inactive
 * index to the same video by id. Video ids act as keys: duplicates are refused on add and items
 * are matched by id. Insertion asks the owning PlayerService for its status to choose between
 * appending and inserting after the current item.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.text.TextUtils;

import base.util.T;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class Playlist {

  private List<PlaylistItemBean> mPlaylist = new ArrayList<>(1);
  /**
   * Holds the same items as mPlaylist in random order; matching by id between the two depends on
   * that.
   */
  private List<PlaylistItemBean> mShufflePlaylist = new ArrayList<>(1);
  private boolean mShuffle = false;

  private int mPlayIndex = 0;
  private int mShufflePlayIndex = 0;
  private PlayerService mService;

  Playlist(PlayerService service) {
    mService = service;
  }

  List<PlaylistItemBean> getPlaylist() {
    return mShuffle ? mShufflePlaylist : mPlaylist;
  }

  /**
   * Also turns shuffle off, so every reset starts in ordered mode.
   */
  void clear() {
    mShuffle = false;
    mPlayIndex = 0;
    mShufflePlayIndex = 0;
    mPlaylist.clear();
    mShufflePlaylist.clear();
  }

  /**
   * Both lists must be non-empty, since the current item of each is read.
   */
  void setShuffle(boolean shuffle) {
    if (mShuffle == shuffle) {
      return;
    }
    mShuffle = shuffle;

    // keep the same video playing when switching between ordered and shuffled lists
    String oldId = mPlaylist.get(mPlayIndex).contentDetails.videoId;
    String newId = mShufflePlaylist.get(mShufflePlayIndex).contentDetails.videoId;
    if (mShuffle) {
      mShufflePlayIndex = findIndex(mShufflePlaylist, oldId);
    } else {
      mPlayIndex = findIndex(mPlaylist, newId);
    }
  }

  /**
   * Returns 0 when the id is absent, falling back to the first item.
   */
  private int findIndex(List<PlaylistItemBean> playlist, String videoId) {
    int count = playlist.size();
    for (int i = 0; i < count; i++) {
      PlaylistItemBean bean = playlist.get(i);
      if (TextUtils.equals(bean.contentDetails.videoId, videoId)) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Both lists get the same items; only the copy is shuffled.
   */
  void reset(List<PlaylistItemBean> playlist) {
    clear();
    mPlaylist.addAll(playlist);
    mShufflePlaylist.addAll(playlist);
    Collections.shuffle(mShufflePlaylist);
  }

  /**
   * Checks for a duplicate by video id in the ordered list.
   */
  boolean addNext(PlaylistItemBean item) {
    boolean has = has(item.contentDetails.videoId);
    if (has) {
      T.showShortToast(R.string.already_in_playlist);
      return false;
    }
    mPlayIndex = addNext(mPlaylist, item, mPlayIndex);
    mShufflePlayIndex = addNext(mShufflePlaylist, item, mShufflePlayIndex);
    T.showShortToast(R.string.add_to_palylist_success);
    return true;
  }

  private boolean has(String videoId) {
    for (PlaylistItemBean item : mPlaylist) {
      if (item.contentDetails.videoId.equals(videoId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Needs a non-empty queue, since size 0 makes the modulo throw. Both indices advance and wrap,
   * so with 4 items index 3 becomes 0.
   */
  void next() {
    mPlayIndex++;
    mPlayIndex %= mPlaylist.size();
    mShufflePlayIndex++;
    mShufflePlayIndex %= mShufflePlaylist.size();
  }

  /**
   * Wraps backwards, so index 0 moves to the last item.
   */
  void prev() {
    mPlayIndex--;
    if (mPlayIndex < 0) {
      mPlayIndex = mPlaylist.size() - 1;
    }
    mShufflePlayIndex--;
    if (mShufflePlayIndex < 0) {
      mShufflePlayIndex = mShufflePlaylist.size() - 1;
    }
  }

  /**
   * With nothing playing (NOT_START or STOPPED), the item is appended and the index reset to 0.
   * Otherwise it goes right after playIndex and the index is unchanged; when playing index 2 of 5,
   * the item lands at 3 and plays next.
   */
  private int addNext(List<PlaylistItemBean> playlist, PlaylistItemBean item, int playIndex) {
    int status = mService.getPlayerStatus();
    int index;
    if (status == PlayerService.PLAY_STATUS_NOT_START ||
        status == PlayerService.PLAY_STATUS_STOPPED) {
      index = 0;
      playlist.add(item);
    } else {
      index = playIndex;
      playlist.add(playIndex + 1, item);
    }
    return index;
  }

  PlaylistItemBean getCurrentPlay() {
    return mShuffle ? mShufflePlaylist.get(mShufflePlayIndex) : mPlaylist.get(mPlayIndex);
  }

  int getCurrentIndex() {
    return mShuffle ? mShufflePlayIndex : mPlayIndex;
  }

  /**
   * Sets only the active list's index; setShuffle or remove aligns the other one later.
   */
  void setCurrentIndex(int index) {
    if (mShuffle) {
      mShufflePlayIndex = index;
    } else {
      mPlayIndex = index;
    }
  }

  /**
   * Returns whether the removed item was current. Removing the current item at the end wraps the
   * index to 0. Removing an item before the current one shifts the index down so it stays on the
   * same song: with current 3, removing 1 gives 2.
   */
  boolean remove(int index) {
    boolean isCurrent = false;
    if (mShuffle) {
      isCurrent = index == mShufflePlayIndex;
      if (isCurrent && index == mShufflePlaylist.size() - 1) {
        mShufflePlayIndex = 0;
      }
      PlaylistItemBean item = mShufflePlaylist.remove(index);
      remove(mPlaylist, item.contentDetails.videoId);
      if (index < mShufflePlayIndex) {
        mShufflePlayIndex--;
      }
    } else {
      isCurrent = index == mPlayIndex;
      if (isCurrent && index == mPlaylist.size() - 1) {
        mPlayIndex = 0;
      }
      PlaylistItemBean item = mPlaylist.remove(index);
      remove(mShufflePlaylist, item.contentDetails.videoId);
      if (index < mPlayIndex) {
        mPlayIndex--;
      }
    }
    // The other list's index moves to the same song, so a later switch or addNext stays in step.
    String videoId = getCurrentPlay().contentDetails.videoId;
    if (mShuffle) {
      mPlayIndex = findIndex(mPlaylist, videoId);
    } else {
      mShufflePlayIndex = findIndex(mShufflePlaylist, videoId);
    }
    return isCurrent;
  }

  /**
   * Drops only the first item with that id.
   */
  private void remove(List<PlaylistItemBean> list, String videoId) {
    Iterator<PlaylistItemBean> iterator = list.iterator();
    while (iterator.hasNext()) {
      PlaylistItemBean item = iterator.next();
      if (item.contentDetails.videoId.equals(videoId)) {
        iterator.remove();
        break;
      }
    }
  }
}
