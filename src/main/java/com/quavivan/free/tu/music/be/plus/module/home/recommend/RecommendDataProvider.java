/*
 * Loads a popular and a latest playlist for the user's country and adds video durations to the
 * first items of each. getRecommendData fetches the first page of both lists together and stores
 * it. secondPage then fetches the next page, alongside a details request for up to ten videos from
 * each stored list. It copies the durations in and appends the new page. The page tokens and the
 * stored PlaylistZip are shared state, so the first page must be stored before the second step
 * starts.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.quavivan.free.tu.music.be.plus.App;
import com.quavivan.free.tu.music.be.plus.api.ApiService;
import com.quavivan.free.tu.music.be.plus.api.YoutubeApi;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.bean.VideosBean;
import com.quavivan.free.tu.music.be.plus.data.ArtistsDataProvider;
import com.quavivan.free.tu.music.be.plus.data.ChartMoodDataProvider;
import com.quavivan.free.tu.music.be.plus.data.GenresDataProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预先获取首页音乐的数据
 * 因为需要获取视频的时间长度
 */
public class RecommendDataProvider {

  /**
   * Keys are upper-case two-letter country codes. The popular map has no "FR" entry, so a French
   * locale gets the US popular list but its own latest list.
   */
  private static final ArrayMap<String, String> POPULAR_PLAYLIST_COUNTRY_MAP = PlaylistId.POPULAR_PLAYLIST_COUNTRY_MAP;
  private static final ArrayMap<String, String> LATEST_PLAYLIST_COUNTRY_MAP = PlaylistId.LATEST_PLAYLIST_COUNTRY_MAP;

  /**
   * Created when the class loads, so the constructor's locale lookup runs once and the playlist
   * IDs never change afterwards.
   */
  private static RecommendDataProvider sProvider = new RecommendDataProvider();

  /**
   * Null until the first page arrives. The getters then return these same lists, which grow when
   * the second page is appended.
   */
  private PlaylistZip mPlaylistZip;

  private String mPopularId;
  private String mLatestId;

  /**
   * An empty token requests the first page. page() replaces each token with the response's
   * nextPageToken, so the next call fetches the following page.
   */
  private String mPopularPageToken = "";
  private String mLatestPageToken = "";

  private YoutubeApi mYoutubeApi;

  public static RecommendDataProvider getInstance() {
    return sProvider;
  }

  private RecommendDataProvider() {
    mYoutubeApi = ApiService.getInstance().getYoutubeApi();

    // The locale's country is upper-cased to match the map keys. An unlisted country falls back to
    // the "US" entry.
    String country = App.get().getResources().getConfiguration().locale.getCountry().toUpperCase();

    mPopularId = POPULAR_PLAYLIST_COUNTRY_MAP.get(country);
    if (TextUtils.isEmpty(mPopularId)) {
      mPopularId = POPULAR_PLAYLIST_COUNTRY_MAP.get("US");
    }

    mLatestId = LATEST_PLAYLIST_COUNTRY_MAP.get(country);
    if (TextUtils.isEmpty(mLatestId)) {
      mLatestId = LATEST_PLAYLIST_COUNTRY_MAP.get("US");
    }
  }

  public List<PlaylistItemBean> getPopularPlaylist() {
    if (mPlaylistZip == null) {
      return null;
    }
    return mPlaylistZip.mPopular;
  }

  public List<PlaylistItemBean> getLatestPlaylist() {
    if (mPlaylistZip == null) {
      return null;
    }

    return mPlaylistZip.mLatest;
  }

  /**
   * Resetting both tokens makes a repeated call start again from the first page. If the first page
   * fails, the callback fires at once and mPlaylistZip keeps its previous value.
   */
  public void getRecommendData(final PrepareComplete pc) {
    mPopularPageToken = "";
    mLatestPageToken = "";
    page()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<PlaylistZip>() {
          @Override
          public void accept(PlaylistZip playlistZip) throws Exception {
            // Must be stored before secondPage runs, because getVideoDuration reads these lists
            // while the second request is being built.
            mPlaylistZip = playlistZip;
            secondPage(pc);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            if (pc != null) {
              pc.onDataPrepareCompleted();
            }
          }
        });
  }

  private void secondPage(final PrepareComplete pc) {

    // Durations are applied and the page appended only when both requests succeed. A failure of
    // either still reports completion, but it leaves the first page without durations or extra
    // items.
    Observable
        .zip(page(), getVideoDuration(), new BiFunction<PlaylistZip, VideosBean, PlaylistZip>() {
          @Override
          public PlaylistZip apply(PlaylistZip zip, VideosBean videosBean) throws Exception {
            // Durations go onto the first-page items in mPlaylistZip, not onto the new page in
            // zip. An ID missing from the response leaves a null duration.
            Map<String, String> map = videosBean.toMap();
            // Uses the same cap of ten as getVideoDuration, so exactly the items whose IDs were
            // requested are updated.
            int popularCount = mPlaylistZip.mPopular.size() > 10 ? 10 : mPlaylistZip.mPopular.size();
            for (int i = 0; i < popularCount; ++i) {
              PlaylistItemBean bean = mPlaylistZip.mPopular.get(i);
              bean.contentDetails.duration = map.get(bean.contentDetails.videoId);
            }

            int latestCount = mPlaylistZip.mLatest.size() > 10 ? 10 : mPlaylistZip.mLatest.size();
            for (int i = 0; i < latestCount; ++i) {
              PlaylistItemBean bean = mPlaylistZip.mLatest.get(i);
              bean.contentDetails.duration = map.get(bean.contentDetails.videoId);
            }

            return zip;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<PlaylistZip>() {
          @Override
          public void accept(PlaylistZip playlistZip) throws Exception {
            // Appending after the first page gives each list up to 100 items, up to 50 from each
            // page.
            mPlaylistZip.mPopular.addAll(playlistZip.mPopular);
            mPlaylistZip.mLatest.addAll(playlistZip.mLatest);

            if (pc != null) {
              pc.onDataPrepareCompleted();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (pc != null) {
              pc.onDataPrepareCompleted();
            }
          }
        });
  }

  /**
   * Builds one comma-separated ID string from at most ten popular and ten latest items. For
   * example, 50 popular and 7 latest items give 10 + 7 = 17 IDs.
   */
  private Observable<VideosBean> getVideoDuration() {
    StringBuilder stringBuilder = new StringBuilder();

    int popularCount = mPlaylistZip.mPopular.size() > 10 ? 10 : mPlaylistZip.mPopular.size();
    for (int i = 0; i < popularCount; i++) {
      PlaylistItemBean bean = mPlaylistZip.mPopular.get(i);
      String id = bean.contentDetails.videoId;

      stringBuilder.append(id);
      stringBuilder.append(",");
    }

    int latestCount = mPlaylistZip.mLatest.size() > 10 ? 10 : mPlaylistZip.mLatest.size();
    for (int i = 0; i < latestCount; i++) {
      PlaylistItemBean bean = mPlaylistZip.mLatest.get(i);
      String id = bean.contentDetails.videoId;

      stringBuilder.append(id);
      stringBuilder.append(",");
    }

    // The loops leave a comma after the last ID, and it is removed here.
    stringBuilder.deleteCharAt(stringBuilder.length() - 1);

    // 20 matches the largest number of IDs the two loops can add.
    return mYoutubeApi.getVideoDetails(stringBuilder.toString(), 20);
  }

  /**
   * Requests both playlists in parallel, asking for 50 items each, and pairs the responses. Saving
   * each next-page token inside the combiner is what makes the next call fetch a later page. A
   * null items list yields an empty list rather than an error.
   */
  private Observable<PlaylistZip> page() {
    return Observable.zip(
        mYoutubeApi.getPlaylist(mPopularId, 50, mPopularPageToken).subscribeOn(Schedulers.io()),
        mYoutubeApi.getPlaylist(mLatestId, 50, mLatestPageToken).subscribeOn(Schedulers.io()),
        new BiFunction<PlaylistBean, PlaylistBean, PlaylistZip>() {
          @Override
          public PlaylistZip apply(PlaylistBean popularBean, PlaylistBean latestBean)
              throws Exception {
            mPopularPageToken = popularBean.nextPageToken;
            mLatestPageToken = latestBean.nextPageToken;

            PlaylistZip playlistZip = new PlaylistZip();
            if (popularBean.items != null) {
              playlistZip.mPopular.addAll(popularBean.items);
            }

            if (latestBean.items != null) {
              playlistZip.mLatest.addAll(latestBean.items);
            }

            return playlistZip;
          }
        });
  }

  /**
   * Fixed playlist IDs per country. The initial capacities match the 13 and 14 entries.
   */
  private static class PlaylistId {
    private static final ArrayMap<String, String> POPULAR_PLAYLIST_COUNTRY_MAP = new ArrayMap<>(13);
    private static final ArrayMap<String, String> LATEST_PLAYLIST_COUNTRY_MAP = new ArrayMap<>(14);

    static {
      POPULAR_PLAYLIST_COUNTRY_MAP.put("US", "PLFgquLnL59akMulhC0nleJkYAmP_p-wcG");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("GB", "PLFgquLnL59amEA53mO3KiIJRSNAzO-PRZ");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("JP", "PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("KR", "PLFgquLnL59alGJcdc0BEZJb2p7IgkL0Oe");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("CA", "PLFgquLnL59akuvsCHG83KKO2dpMA8uJQl");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("NZ", "PLFgquLnL59anRi3glmMQJDtfrbxXl1gU6");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("AU", "PLFgquLnL59anCntsRnELFZkHxPwZU_JM_");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("PR", "PLFgquLnL59alsDlx00pjelFPO1Zq3bkbg");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("IE", "PLFgquLnL59alCl_2TQvOiD5Vgm1hCaGSI");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("NL", "PLFgquLnL59alDqvbikpe5jUhFa_lLl8_H");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("DE", "PLFgquLnL59alxKOClL2CCGsejK4H9HUCV");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("HK", "PLFgquLnL59amAlpdLTWJTX6BIPunJ8s-A");
      POPULAR_PLAYLIST_COUNTRY_MAP.put("TW", "PLFgquLnL59amN9tYr7o2a60yFUfzQO3sU");

      LATEST_PLAYLIST_COUNTRY_MAP.put("US", "PLFgquLnL59alW3xmYiWRaoz0oM3H17Lth");
      LATEST_PLAYLIST_COUNTRY_MAP.put("GB", "PLFgquLnL59alU5aREodnt2H3n-rS3EyIJ");
      LATEST_PLAYLIST_COUNTRY_MAP.put("JP", "PLFgquLnL59amuJEYnzXUxiZw5UXCVhWkn");
      LATEST_PLAYLIST_COUNTRY_MAP.put("KR", "PLFgquLnL59anNXuf1M87FT1O169Qt6-Lp");
      LATEST_PLAYLIST_COUNTRY_MAP.put("CA", "PLFgquLnL59am2_47eX62XGFCoNT_SDtIS");
      LATEST_PLAYLIST_COUNTRY_MAP.put("NZ", "PLFgquLnL59akA2PflFpeQG9L01VFg90wS");
      LATEST_PLAYLIST_COUNTRY_MAP.put("AU", "PLFgquLnL59akA2PflFpeQG9L01VFg90wS");
      LATEST_PLAYLIST_COUNTRY_MAP.put("PR", "PLFgquLnL59akA2PflFpeQG9L01VFg90wS");
      LATEST_PLAYLIST_COUNTRY_MAP.put("IE", "PLFgquLnL59akA2PflFpeQG9L01VFg90wS");
      LATEST_PLAYLIST_COUNTRY_MAP.put("NL", "PLFgquLnL59anYA8FwzqNFMp3KMcbKwMaT");
      LATEST_PLAYLIST_COUNTRY_MAP.put("DE", "PLFgquLnL59anFSIKQBaTobvJZzzSiaaN4");
      LATEST_PLAYLIST_COUNTRY_MAP.put("HK", "PLFgquLnL59akA2PflFpeQG9L01VFg90wS");
      LATEST_PLAYLIST_COUNTRY_MAP.put("TW", "PLFgquLnL59alOwE-wZfEygqgABT2yRD9V");
      LATEST_PLAYLIST_COUNTRY_MAP.put("FR", "PLFgquLnL59anXgDx0LCMql4S4jJvD-v6e");
    }
  }

  /**
   * Holds the two lists from one fetch. Both start empty, so a page with no items still gives
   * non-null lists.
   */
  private static class PlaylistZip {
    public List<PlaylistItemBean> mPopular = new ArrayList<>();
    public List<PlaylistItemBean> mLatest = new ArrayList<>();
  }

  /**
   * Starts the artist, chart, mood and genre loads of the other providers. Nothing in this class
   * waits for their results.
   */
  public void initOthers() {
    // 初始化下面的数据
    ArtistsDataProvider.getArtist();
    ChartMoodDataProvider.getCharts();
    ChartMoodDataProvider.getMoods();
    GenresDataProvider.getGenre();
  }

  /**
   * Called on the main thread once per getRecommendData call, whether the fetches succeed or fail.
   */
  public interface PrepareComplete {
    void onDataPrepareCompleted();
  }
}
