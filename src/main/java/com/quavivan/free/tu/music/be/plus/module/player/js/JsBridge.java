/*
 * Builds javascript: URLs that WebPlayer loads into the player page to drive the global player
 * object that HtmlPlayer's page creates. Each method only returns text, and nothing runs until
 * WebPlayer loads the URL. A URL loaded before the IFrame API has created player calls an
 * undefined object in the page.
 */
package com.quavivan.free.tu.music.be.plus.module.player.js;

public class JsBridge {

    public static String playVideo(String videoId) {
        return "javascript:player.loadVideoById(" + toJsString(videoId) + ");";
    }

    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_') {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        sb.append('"');
        return sb.toString();
    }

    public static String seekToZero() {
        return seekTo(0);
    }

    /**
     * The long is written as plain digits, so it needs no quoting.
     */
    public static String seekTo(long seconds) {
        return "javascript:player.seekTo(" + seconds + ")";
    }

    public static String setPlaybackQuality(String quality) {
        return "javascript:player.setPlaybackQuality(" + toJsString(quality) + ");";
    }

    /**
     * Asks the page to call window.Interface.onGetPlayerTime with the current position and
     * duration. The answer arrives later through JavaScriptInterface, not as a return value of the
     * loaded URL.
     */
    public static String getPlayerTime() {
        return "javascript:" + "window.Interface.onGetPlayerTime(" +
                "player.getCurrentTime(), " +
                "player.getDuration());";
    }

    public static String nextVideo() {
        return "javascript:player.nextVideo()";
    }

    public static String pause() {
        return "javascript:player.pauseVideo();";
    }

    public static String play() {
        return "javascript:player.playVideo();";
    }

    public static String prevVideo() {
        return "javascript:player.previousVideo()";
    }

    /**
     * Jumps to index 0 of the loaded playlist.
     */
    public static String replayPlaylist() {
        return "javascript:" + "player.playVideoAt(0)";
    }

    public static String setLoopPlaylist() {
        return "javascript:" + "player.setLoop(true)";
    }

    public static String stop() {
        return "javascript:player.stopVideo();";
    }

    public static String unsetLoopPlaylist() {
        return "javascript:" + "player.setLoop(false)";
    }

}
