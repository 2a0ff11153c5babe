package com.quavivan.free.tu.music.be.plus.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtil {
    // ISO 8601 duration as the YouTube API gives it: PT4M13S, PT1H2M3S, P1DT2H, P0D
    private static final Pattern sIsoDuration =
            Pattern.compile("P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?");

    /**
     * @param seconds time in seconds, as the player reports it
     * @return mm:ss, or h:mm:ss from one hour on
     */
    public static String formatTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * @param isoDuration e.g. PT4M13S -> 04:13; a text that is no such duration is returned as is
     */
    public static String formatTime(String isoDuration) {
        Matcher matcher = sIsoDuration.matcher(isoDuration);
        if (!matcher.matches()) {
            return isoDuration;
        }
        long seconds = group(matcher, 1) * 86400 + group(matcher, 2) * 3600
                + group(matcher, 3) * 60 + group(matcher, 4);
        return formatTime(seconds);
    }

    private static long group(Matcher matcher, int index) {
        String value = matcher.group(index);
        return value == null ? 0 : Long.parseLong(value);
    }
}
