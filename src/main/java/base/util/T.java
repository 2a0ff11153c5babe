/*
 * Shows toasts through one shared Toast, which is created and updated on the main looper, so
 * callers on any thread can request one. initToast must be called first: it stores the application
 * Context and posts creation of a centered toast. Each request saves the duration and text, then
 * replaces any pending display with one scheduled 100 ms later.
 */
package base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * For showing toast<br/>
 * Before using need init
 */
public class T {
	private static Context sContext;
	private static Toast toast;
	private static Handler mHandler;
	private static int mDuration = Toast.LENGTH_LONG;
	private static String mMsg;

	/**
	 * init
	 */
	public static void initToast (final Context context) {
		sContext = context.getApplicationContext();
		// Only the first call creates the handler and toast; later calls just refresh sContext.
		if (toast == null) {
			mHandler = new Handler(Looper.getMainLooper());
			mHandler.post(new Runnable() {
				@Override
				public void run () {
					toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
				}
			});
		}
	}

	private static final Runnable showRunnable = new Runnable() {
		@Override
		public void run () {
			// Skips showing if the posted creation has not produced a toast yet.
			if (toast != null) {
				toast.setDuration(mDuration);
				toast.setText(mMsg);
				toast.show();
			}
		}
	};

	/**
	 * show a toast with delay.
	 *
	 * @param duration {@link android.widget.Toast#LENGTH_SHORT} and {@link Toast#LENGTH_LONG}
	 * @param msg      msg show
	 */
	private static void show (int duration, String msg) {
		// Null or empty messages are ignored and leave any pending toast untouched.
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		mDuration = duration;
		mMsg = msg;
		// Dropping the earlier pending run means that three requests within 100 ms show only the
		// third text.
		mHandler.removeCallbacks(showRunnable);
		mHandler.postDelayed(showRunnable, 100);
	}

	public static void showShortToast (int resId) {
		show(Toast.LENGTH_SHORT, sContext.getString(resId));
	}

	public static void showShortToast (String msg) {
		show(Toast.LENGTH_SHORT, msg);
	}

	public static void showLongToast (int resId) {
		show(Toast.LENGTH_LONG, sContext.getString(resId));
	}

	public static void showLongToast (String msg) {
		show(Toast.LENGTH_LONG, msg);
	}
}
