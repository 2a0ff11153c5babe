package com.quavivan.free.tu.music.be.plus;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the part of the player page (HtmlPlayer with the YouTube iframe player in it), whose
 * JavaScript a WebView under Robolectric does not run: once the page is installed it calls the
 * page's "Interface" object's onPlayerReady, and it answers the scripts JsBridge loads as the
 * iframe player would, reporting states through showPlayerState and the time through
 * onGetPlayerTime. The time runs with the looper clock while playing; the duration is the video's
 * own from the YouTube API (the stand-in), and a video played to its end reports state 0.
 */
@Implements(WebView.class)
public class ShadowPlayerPage extends ShadowWebView {
    private static final Pattern CALL = Pattern.compile("player\\.(\\w+)\\((.*?)\\)");
    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    @RealObject
    private WebView mWebView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mEnd = () -> setState(0);
    private boolean mReady;
    private String mVideoId;
    private int mState = -1;
    private long mDurationMs;
    /** Position at mSince, in ms. */
    private long mPositionMs;
    private long mSince;

    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        if (data.contains("onPlayerReady")) {
            mReady = true;
            call("onPlayerReady");
        }
    }

    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
        // Until the page is ready there is no "player": every script fails.
        if (!mReady || !url.startsWith("javascript:")) {
            return;
        }
        if (url.contains("Interface.onGetPlayerTime(")) {
            call("onGetPlayerTime", position() / 1000, mDurationMs / 1000);
            return;
        }
        Matcher m = CALL.matcher(url);
        if (!m.find()) {
            return;
        }
        switch (m.group(1)) {
            case "loadVideoById":
                mVideoId = unquote(m.group(2));
                mDurationMs = fetchDuration(mVideoId);
                setState(3);
                mPositionMs = 0;
                setState(1);
                break;
            case "playVideo":
                if (mVideoId != null) {
                    setState(1);
                }
                break;
            case "pauseVideo":
                if (mState == 1) {
                    setState(2);
                }
                break;
            case "stopVideo":
                setState(5);
                mPositionMs = 0;
                break;
            case "seekTo":
                mPositionMs = Math.max(0, Math.min(Long.parseLong(m.group(2).trim()) * 1000, mDurationMs));
                mSince = SystemClock.uptimeMillis();
                scheduleEnd();
                break;
            default:
                break;
        }
    }

    /** A link clicked in the page: the WebView asks its client whether to follow it. */
    public boolean clickLink(String url) {
        return getWebViewClient().shouldOverrideUrlLoading(mWebView, url);
    }

    /** Moves to a state and reports it; the clock runs only while playing (1). */
    private void setState(int state) {
        mPositionMs = state == 0 ? mDurationMs : position();
        mSince = SystemClock.uptimeMillis();
        mState = state;
        scheduleEnd();
        call("showPlayerState", state);
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEnd);
        if (mState == 1 && mDurationMs > 0) {
            mHandler.postDelayed(mEnd, mDurationMs - mPositionMs);
        }
    }

    private long position() {
        if (mState != 1) {
            return mPositionMs;
        }
        return Math.min(mDurationMs, mPositionMs + SystemClock.uptimeMillis() - mSince);
    }

    private void call(String name, Object... args) {
        Object page = getJavascriptInterface("Interface");
        for (Method method : page.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                try {
                    method.invoke(page, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    private static String unquote(String literal) {
        String text = literal.trim();
        text = text.substring(1, text.length() - 1);
        Matcher m = ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        return m.appendTail(sb).toString();
    }

    /** The video's length as the YouTube API gives it (ISO 8601), 0 when the API has no such video. */
    private static long fetchDuration(String videoId) {
        try (Reader reader = new InputStreamReader(new URL(System.getProperty("youtube.api.url")
                + "videos?part=contentDetails&id=" + videoId).openStream(), StandardCharsets.UTF_8)) {
            JsonArray items = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("items");
            if (items.size() == 0) {
                return 0;
            }
            String iso = items.get(0).getAsJsonObject().getAsJsonObject("contentDetails")
                    .get("duration").getAsString();
            return Duration.parse(iso).toMillis();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
