/*
 * Receives calls from the player page's JavaScript through the WebView bridge and hands each one
 * to PlayerService. WebView runs @JavascriptInterface methods on a thread of its own, not the main
 * thread. So every method here posts its call to the main thread through one Handler before it
 * touches the service.
 */
package com.quavivan.free.tu.music.be.plus.module.player.js;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.quavivan.free.tu.music.be.plus.module.player.PlayerService;

class JavaScriptInterface {
    private PlayerService mService;
    /**
     * Bound to the main Looper, so the service callbacks run on the UI thread in the order they
     * were posted.
     */
    private Handler handlerForJavascriptInterface = new Handler(Looper.getMainLooper());

    JavaScriptInterface(PlayerService service) {
        this.mService = service;
    }

    @JavascriptInterface
    public void showPlayerState(final int status) {
        handlerForJavascriptInterface.post(new Runnable() {
            @Override
            public void run() {
                mService.onPlayerStatus(status);
            }
        });
    }

    @JavascriptInterface
    public void onGetPlayerTime(final long currentTime, final long duration) {
        handlerForJavascriptInterface.post(new Runnable() {
            @Override
            public void run() {
                mService.onGetPlayerTime(currentTime, duration);
            }
        });
    }

    @JavascriptInterface
    public void onPlayerReady() {
        handlerForJavascriptInterface.post(new Runnable() {
            @Override
            public void run() {
                mService.onPlayerReady();
            }
        });
    }
}
