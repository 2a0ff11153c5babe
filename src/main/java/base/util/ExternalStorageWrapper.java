/*
 * Returns the given directory when it is non-null; otherwise it substitutes a fixed subfolder of
 * the app's internal files or cache directory.
 */
package base.util;

import android.content.Context;

import java.io.File;

/**
 * Falls back to internal storage dirs when the given dir is null
 */
public final class ExternalStorageWrapper {

	public static File wrapFilesDir (File filesDir, Context context) {
		if (filesDir == null) {
			File result = new File(context.getFilesDir(), "filesDirInternalWrap");
			// The folder is created only when absent, so repeated calls reuse the same directory.
			if (!result.exists()) {
				result.mkdirs();
			}
			return result;
		}
		else {
			return filesDir;
		}
	}

	public static File wrapCacheDir (File cacheDir, Context context) {
		if (cacheDir == null) {
			File result = new File(context.getCacheDir(), "cacheDirInternalWrap");
			if (!result.exists()) {
				result.mkdirs();
			}
			return result;
		}
		else {
			return cacheDir;
		}
	}
}
