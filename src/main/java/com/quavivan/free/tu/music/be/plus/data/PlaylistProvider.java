/*
 * Loads playlist pages through YoutubeApi.getPlaylist, which already returns a PlaylistBean, so no
 * mapping step is needed. Requests run on the io scheduler, and results or failures reach the
 * Callback on the main thread. Each subscription is kept in a CompositeDisposable. destroy()
 * disposes that composite, which cancels requests still in flight. Requests made after destroy()
 * are disposed as soon as they are added.
 */
package com.quavivan.free.tu.music.be.plus.data;

import com.quavivan.free.tu.music.be.plus.api.ApiService;
import com.quavivan.free.tu.music.be.plus.api.YoutubeApi;
import com.quavivan.free.tu.music.be.plus.bean.PlaylistBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PlaylistProvider {

    private YoutubeApi mYoutubeApi = ApiService.getInstance().getYoutubeApi();
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Loads one page of the playlist playlistId. The callback runs on the main thread and may be
     * null; errors reach onError without the cause.
     */
    public void getPlaylist(String playlistId, String nextPageToken, final Callback callback) {
        // 20 is passed as the second getPlaylist argument, and nextPageToken is forwarded
        // unchanged.
        final Observable<PlaylistBean> observable =
                mYoutubeApi.getPlaylist(playlistId, 20, nextPageToken);

        // subscribeOn moves the network call off the main thread. observeOn switches back to it,
        // so callbacks can update the UI.
        final Disposable disposable =
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<PlaylistBean>() {
                            @Override
                            public void accept(PlaylistBean playlistBean) {
                                if (callback != null) {
                                    callback.onGetPlaylistComplete(playlistBean);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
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
     * The composite cannot be reused after this call, so a new provider is needed for further
     * requests.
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
