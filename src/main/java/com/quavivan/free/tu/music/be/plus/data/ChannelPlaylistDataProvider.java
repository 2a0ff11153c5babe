/*
 * Fetches one page of a channel's video search through YoutubeApi and converts it into a
 * PlaylistBean, so callers get the same shape as a playlist page. The request and the conversion
 * run on the RxJava io scheduler, and the result or failure reaches a Callback on the Android main
 * thread. Each subscription is kept in a CompositeDisposable. destroy() cancels every pending
 * request. A request made after destroy() is disposed as soon as it is added, so its callback
 * never runs.
 */
package com.quavivan.free.tu.music.be.plus.data;

import com.quavivan.free.tu.music.be.plus.api.ApiService;
import com.quavivan.free.tu.music.be.plus.api.YoutubeApi;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;
import com.quavivan.free.tu.music.be.plus.bean.SearchVideoBean;
import com.quavivan.free.tu.music.be.plus.bean.SearchVideoItemBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ChannelPlaylistDataProvider {

    private YoutubeApi mYoutubeApi = ApiService.getInstance().getYoutubeApi();
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Passing the nextPageToken of a previous result as nextPageToken asks for the page after it;
     * 20 is passed as the second searchVideo argument.
     */
    public void getPlaylist(String channelId, String nextPageToken, final Callback callback) {
        final Observable<PlaylistBean> observable =
                mYoutubeApi.searchVideo(channelId, 20, nextPageToken)
                        .map(new Function<SearchVideoBean, PlaylistBean>() {
                            @Override
                            public PlaylistBean apply(SearchVideoBean searchVideoBean) {
                                PlaylistBean playlistBean = new PlaylistBean();
                                // The token is copied unchanged, so the caller can hand it back to
                                // fetch the following page.
                                playlistBean.nextPageToken = searchVideoBean.nextPageToken;
                                // items is never null, even when the response has null or no
                                // items, so callbacks can iterate it without a check.
                                playlistBean.items = new ArrayList<>();
                                if (searchVideoBean.items != null && !searchVideoBean.items.isEmpty()) {
                                    for (SearchVideoItemBean searchVideoItemBean : searchVideoBean.items) {
                                        // Each search hit becomes one playlist item through
                                        // toPlaylistItem, in response order; for example, three
                                        // hits give three items.
                                        playlistBean.items.add(searchVideoItemBean.toPlaylistItem());
                                    }
                                }
                                return playlistBean;
                            }
                        });

        // subscribeOn runs the network call and the map step on the io scheduler. observeOn
        // delivers the outcome on the main thread, so callbacks may update views.
        final Disposable disposable =
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<PlaylistBean>() {
                            @Override
                            public void accept(PlaylistBean playlistBean) {
                                // A null callback is allowed, and the page is then dropped.
                                if (callback != null) {
                                    callback.onGetPlaylistComplete(playlistBean);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // The Throwable is not passed on, so callers only learn that the
                                // request failed.
                                if (callback != null) {
                                    callback.onError();
                                }
                            }
                        });

        // destroy() can cancel the request only because it is tracked here. Without it, a late
        // response could still reach a callback whose owner has gone.
        mDisposable.add(disposable);
    }

    /**
     * Once disposed, the composite stays disposed, so this provider cannot start new requests.
     * Create a new instance instead.
     */
    public void destroy() {
        mDisposable.dispose();
    }

    /**
     * Both methods run on the main thread, and neither runs once the request has been disposed.
     */
    public interface Callback {

        void onGetPlaylistComplete(PlaylistBean result);

        void onError();

    }
}
