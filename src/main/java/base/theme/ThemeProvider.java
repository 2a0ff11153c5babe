/*
 * Holds the app's chosen background theme in static state backed by a private SharedPreferences
 * file: either an index into a fixed list of twelve drawable ids, or -1 for a user-picked image
 * path. init must run before any other method, because it loads the saved index and, for -1, the
 * saved path. changeTheme and customTheme save the choice, update the static fields, then post a
 * ThemeChangedEvent on the default EventBus so listeners can re-read the getters.
 */
package base.theme;

import android.content.Context;
import android.content.SharedPreferences;

import free.musictube.musicplayer.mp3player.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Theme provider, keeps the chosen theme image or the custom image path
 */
public final class ThemeProvider {
	private ThemeProvider () {
	}

	private static SharedPreferences sConfig;

	public static void init (Context context) {
		sConfig = context.getSharedPreferences("theme_config", Context.MODE_PRIVATE);
		sCurr = sConfig.getInt("current_theme_id", 0);
		if (sCurr == -1) { // custom image
			sImagePath = sConfig.getString("custom_image_path", "");
		}
	}

	private static Integer[] sResIds = {
			R.drawable.theme_img0,
			R.drawable.theme_img1,
			R.drawable.theme_img2,
			R.drawable.theme_img3,
			R.drawable.theme_img4,
			R.drawable.theme_img5,
			R.drawable.theme_img6,
			R.drawable.theme_img7,
			R.drawable.theme_img8,
			R.drawable.theme_img9,
			R.drawable.theme_img10,
			R.drawable.theme_img11
	};

	// current theme's index in sResIds, -1 if a custom image is used
	private static int sCurr;

	// custom image path
	private static String sImagePath;

	public static Integer[] getResIds () {
		return sResIds;
	}

	public static int getCurr () {
		return sCurr;
	}

	public static int getCurrentTheme () {
		// Callers should check isCustomImage first, since an sCurr of -1 would index outside
		// sResIds.
		return sResIds[sCurr];
	}

	public static String getImagePath () {
		return sImagePath;
	}

	public static boolean isCustomImage () {
		return sCurr == -1;
	}

	public static void changeTheme (int id) {
		sConfig.edit().putInt("current_theme_id", id).apply();
		sCurr = id;
		EventBus.getDefault().post(new ThemeChangedEvent());
	}

	public static void customTheme (String image) {
		// Both keys go in one edit, so the -1 index and its path are committed together.
		sConfig.edit().putInt("current_theme_id", -1).putString("custom_image_path", image).apply();
		sCurr = -1;
		sImagePath = image;
		EventBus.getDefault().post(new ThemeChangedEvent());
	}
}
