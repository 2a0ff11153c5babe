/*
 * Converts dp and sp values to pixels and reads the screen size through an application Context
 * stored by init. Every other method dereferences that Context, so init must run first.
 */
package base.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class SizeUtil {
	private static Context sContext;

	public static void init (Context context) {
		sContext = context.getApplicationContext();
	}

	public static float dp2px (float dp) {
		// Scales by display density; for example, at density 2.0, dp2px(16) returns 32.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, sContext.getResources().getDisplayMetrics());
	}

	public static float sp2px (float sp) {
		// Also applies the user's font scale, so sp2px(16) exceeds dp2px(16) when the system text
		// size is enlarged.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, sContext.getResources().getDisplayMetrics());
	}

	public static int getScreenW () {
		WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		// Reads the current display metrics, so width and height swap when the screen rotates.
		return metrics.widthPixels;
	}

	public static int getScreenH () {
		WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}
}
