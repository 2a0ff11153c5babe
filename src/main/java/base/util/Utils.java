package base.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * 通用小工具
 */
public final class Utils {
    private Utils() {
    }

    /**
     * Closes quietly: a null argument is skipped and a failing close is only logged, so it can sit
     * in a finally block after the stream has already failed.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True for a null list as well as for one with no items.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
