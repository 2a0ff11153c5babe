/*
 * Owns the WebView that hosts the YouTube player page and turns playback commands into scripts
 * loaded into it. setupPlayer must run before installPlayer: it enables JavaScript and registers
 * JavaScriptInterface as window.Interface, which the page's event handlers call. installPlayer
 * loads HtmlPlayer's page once. The command methods then load JsBridge URLs, which work only after
 * the page's player exists. Between startGetTime and stopGetTime, a posted Runnable asks for the
 * play position every 500 ms.
 */
package com.quavivan.free.tu.music.be.plus.module.player.js;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavivan.free.tu.music.be.plus.module.player.PlayerService;

import timber.log.Timber;

@SuppressLint("StaticFieldLeak")
public class WebPlayer {
    private WebView player;
    private boolean isInstalled = false;
    private PlayerService mService;
    /**
     * Posts itself again after each run, so once started it keeps requesting the time every 500 ms
     * until stopGetTime removes it from the view's queue.
     */
    private Runnable mTimePost = new Runnable() {
        @Override
        public void run() {
            loadScript(JsBridge.getPlayerTime());
            player.postDelayed(this, 500);
        }
    };

    public WebPlayer(PlayerService service) {
        // The view is built on the application context, not on the service itself.
        player = new NoWindowChangeWebView(service);
        mService = service;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setupPlayer() {
        player.getSettings().setJavaScriptEnabled(true);

        // The page and its script interface can be inspected remotely only in a debuggable build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                    (mService.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        player.setWebChromeClient(new WebChromeClient());

        // Autoplay without user action
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            player.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Pages see a desktop Firefox agent string instead of the WebView's default one.
        player.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.2; Win64; x64; rv:21.0.0) Gecko/20121011 Firefox/21.0.0");

        // The name Interface is what the page script calls as window.Interface. It is visible only
        // to pages loaded after this call, which is why setupPlayer comes before installPlayer.
        player.addJavascriptInterface(new JavaScriptInterface(mService), "Interface");

        // Stops every navigation away from the player page. The link keeps only its "v" query
        // parameter, if it has one, and the service asks the user before opening it.
        player.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String videoId = uri.getQueryParameter("v");
                // clearQuery drops every query parameter and v is then put back alone, so a link
                // ending watch?v=abc&t=5 is passed on as watch?v=abc.
                Uri.Builder builder = uri.buildUpon().clearQuery();
                if (videoId != null) {
                    builder.appendQueryParameter("v", videoId);
                }
                uri = builder.build();

                mService.showJumpUrlConfirm(uri.toString());
                return true;
            }
        });
    }

    public void startGetTime() {
        player.post(mTimePost);
    }

    public void stopGetTime() {
        player.removeCallbacks(mTimePost);
    }

    private void loadScript(String script) {
        player.loadUrl(script);
    }

    public WebView getPlayer() {
        return player;
    }

    /**
     * Removes the queued time poll first, so it does not keep loading scripts into a destroyed
     * view.
     */
    public void destroy() {
        stopGetTime();
        player.destroy();
    }

    /**
     * The flag is set before loading and never reset, so every later call returns at once.
     */
    public void installPlayer() {
        if (isInstalled) return;
        isInstalled = true;

        // The base URL gives the inline page a YouTube origin instead of a data: origin. Encoding
        // and history URL are left null.
        player.loadDataWithBaseURL("https://www.youtube.com/player_api", HtmlPlayer.getPlayer(), "text/html", null, null);
        Timber.v("Install player");
    }

    public boolean isPlayerInstalled() {
        return isInstalled;
    }

    public void playVideo(String videoId) {
        Timber.v("playVideo %s", videoId);
        // Keeps the screen on while a video plays. pause and stop clear the flag.
        player.setKeepScreenOn(true);
        loadScript(JsBridge.playVideo(videoId));
    }

    public void play() {
        player.setKeepScreenOn(true);
        loadScript(JsBridge.play());
    }

    public void pause() {
        player.setKeepScreenOn(false);
        loadScript(JsBridge.pause());
    }

    public void stop() {
        player.setKeepScreenOn(false);
        loadScript(JsBridge.stop());
    }

    public void setPlaybackQuality(String quality) {
        loadScript(JsBridge.setPlaybackQuality(quality));
    }

    public void seekTo(long second) {
        loadScript(JsBridge.seekTo(second));
    }

    /**
     * Reports every window visibility change to WebView as VISIBLE, so the view always behaves as
     * if its window were shown.
     */
    private static class NoWindowChangeWebView extends WebView {
        private NoWindowChangeWebView(Context context) {
            super(context.getApplicationContext());
        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(View.VISIBLE);
        }
    }
}
