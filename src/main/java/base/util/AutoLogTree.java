/*
 * A Timber debug tree that drops messages below WARN and prefixes each remaining tag with
 * "Timber-".
 */
package base.util;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * auto tag, only logs warnings and above
 */
public class AutoLogTree extends Timber.DebugTree {

	@Override protected void log (int priority, String tag, @NotNull String message, Throwable t) {
		if (priority >= Log.WARN) {
			super.log(priority, "Timber-" + tag, message, t);
		}
	}
}
