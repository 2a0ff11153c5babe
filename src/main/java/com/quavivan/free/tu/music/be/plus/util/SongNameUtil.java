package com.quavivan.free.tu.music.be.plus.util;

public class SongNameUtil {
    private static final String SEPARATOR = " - ";

    /**
     * Splits a video title such as "Artist - Song" at the first " - ".
     *
     * @return [0] the artist (empty when the title has no separator), [1] the song name (the whole
     * title when it has none)
     */
    public static String[] getSongInfo(String title) {
        int index = title.indexOf(SEPARATOR);
        if (index < 0) {
            return new String[]{"", title.trim()};
        }
        return new String[]{title.substring(0, index).trim(),
                title.substring(index + SEPARATOR.length()).trim()};
    }
}
