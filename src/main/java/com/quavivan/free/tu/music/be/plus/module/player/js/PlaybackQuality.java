/*
 * Maps the shared static setting playbackQuality to IFrame API quality names: 0 is auto, 1 to 5
 * step down from hd1080 to small, and any other value, negatives included, gives tiny.
 */
package com.quavivan.free.tu.music.be.plus.module.player.js;

public final class PlaybackQuality {
    public static int playbackQuality;

    public static String getPlaybackQuality() {
        if (playbackQuality == 0) return "auto";
        if (playbackQuality == 1) return "hd1080";
        if (playbackQuality == 2) return "hd720";
        if (playbackQuality == 3) return "large";
        if (playbackQuality == 4) return "medium";
        if (playbackQuality == 5) return "small";

        return "tiny";
    }

}
