/*
 * Caches the real display size as a portrait-ordered pair, with widthPixels the shorter side and
 * heightPixels the longer side, and answers orientation-aware width and height from it.
 * setContextProvider must run before any size call: it stores the context source that getRealWidth
 * and getRealHeight use, creates the helper, and fills the cache. In the cache, 0 means "not yet
 * measured".
 */
package app.util2;

import app.util2.ThreadUtil;

import log.Logger;
import display.DensityUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.dalvenix.core.app.BaseApp;

public class ScreenUtils {

	/**
	 * Every size lookup dereferences it, so it must be set before any size method is called.
	 */
	public static ContextProvider contextProvider;

	public static int widthPixels;

	public static int heightPixels;

	public static ScreenHelper helper;


	public ScreenUtils() {
	}

	public static void init() {

		initPixelSizes();
	}

	/**
	 * With a 1080x2340 cache, a scale of 0.5 gives 0.5 * 1080 = 540 in either orientation.
	 */
	public static float scaleByMinSide(float scale) {
		return scale * Math.min(getScreenHeight(), getScreenWidth());
	}

	public static float scaleToScreen(float origScale) {
		int screenWidth = DensityUtil.getScreenWidth(contextProvider.getContext());
		int screenHeight = DensityUtil.getScreenHeight(contextProvider.getContext());

		// Portrait returns the value unchanged. In landscape, a fraction of height becomes a
		// fraction of width: with height 1080, width 2340 and 0.5, the result is 1080*0.5/2340 ≈
		// 0.231. Values outside 0..1 are returned as given.
		if (screenHeight > screenWidth) {
			return origScale;
		}
		if (origScale >= 0 && origScale <= 1 && screenWidth > 0 && screenHeight > 0) {
			return screenHeight * origScale / screenWidth;
		}
		return origScale;
	}

	public static ScreenHelper getHelper() {
		return helper;
	}

	public static void setContextProvider(ContextProvider contextProvider) {
		ScreenUtils.contextProvider = contextProvider;
		helper = new ScreenHelper();

		initPixelSizes();
	}

	public static void initPixelSizes() {
		getWidthPixels();
		getHeightPixels();
		// Equal sides, including both being 0 when no display could be read, clear the cache and
		// retry through init one second later.
		if (widthPixels == heightPixels) {
			Logger.info("ScreenUtils", "sWidthPixels == sHeightPixels, reset and delay init 1000ms", 37, "_ScreenUtils.java");
			widthPixels = 0;
			heightPixels = 0;
			ThreadUtil.postDelayed(1, new Runnable() {
				public void run() {
					init();
				}
			}, 1000L);
		}
		else {
			// Enforces width ≤ height in the cache.
			if (widthPixels > heightPixels) {
				Logger.info("ScreenUtils", "sWidthPixels > sHeightPixels, swap them", 47, "_ScreenUtils.java");
				final int tmp = widthPixels;
				widthPixels = heightPixels;
				heightPixels = tmp;
			}
		}
		Logger.info("ScreenUtils", "init sWidthPixels=%d sHeightPixels=%d", new Object[] { widthPixels, heightPixels }, 52, "_ScreenUtils.java");
	}

	public static boolean isLandscape() {
		Activity activity = BaseApp.gStack.getTopActivity();
		if (activity != null) {
			// Only LANDSCAPE and SENSOR_LANDSCAPE count, so an activity that requests no fixed
			// orientation is treated as portrait here.
			int orientation = activity.getRequestedOrientation();
			return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}
		return getRealWidth() > getRealHeight();
	}

	public static int getWidthPixels() {
		if (widthPixels > 0) {
			return widthPixels;
		}
		// The cached value is set only once, unless initPixelSizes clears it again.
		widthPixels = Math.min(getRealWidth(), getRealHeight());
		Logger.info("ScreenUtils", "init sWidthPixels=%d", new Object[]{ widthPixels }, 141, "_ScreenUtils.java");
		return widthPixels;
	}

	public static int getScreenWidth() {
		// Landscape returns the longer side: with a 1080x2340 cache, the width is 2340 and
		// getScreenHeight gives 1080.
		if (isLandscape()) {
			return getHeightPixels();
		}
		return getWidthPixels();
	}

	public static int getHeightPixels() {
		if (heightPixels > 0) {
			return heightPixels;
		}
		heightPixels = Math.max(getRealWidth(), getRealHeight());
		Logger.info("ScreenUtils", "init sHeightPixels=%d", new Object[]{ heightPixels }, 153, "_ScreenUtils.java");
		return heightPixels;
	}

	public static int getScreenHeight() {
		if (isLandscape()) {
			return getWidthPixels();
		}
		return getHeightPixels();
	}

	public static int getRealHeight() {

		WindowManager wm = (WindowManager) contextProvider.getContext().getSystemService(Context.WINDOW_SERVICE);
		if (wm == null) {
			return 0;
		}
		Display display = wm.getDefaultDisplay();
		if (display == null) {
			return 0;
		}
		Point p = new Point();
		// getRealSize reports the full display, including system bars. The method returns 0 when
		// the window manager or display is unavailable.
		display.getRealSize(p);
		return p.y;
	}

	public static int getRealWidth() {

		WindowManager wm = (WindowManager) contextProvider.getContext().getSystemService(Context.WINDOW_SERVICE);
		if (wm == null) {
			return 0;
		}
		Display display = wm.getDefaultDisplay();
		if (display == null) {
			return 0;
		}
		Point p = new Point();
		display.getRealSize(p);
		return p.x;
	}

	public interface ContextProvider {
		Context getContext();
	}
}
