/*
 * Detects a first install and a version change by comparing the app's current version code and
 * name with the values last saved in the "install_info_preference" SharedPreferences. checkInstall
 * sets two static three-way fields: 0 means not yet checked, 1 means yes and -1 means no. The two
 * query methods run it only while their field is still 0, so the answer is worked out once per
 * process.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.config3.AppInfo;
import log.Logger;

public class VersionHelper {
	
	public static int installState = 0;
	public static int versionState = 0;
	
	public static void checkInstall(Context context) {
		// Returning here leaves both states at 0, so the query methods answer false and try again
		// on their next call.
		if (context == null) {
			Logger.warn("VersionHelper", "isNewInstall can't be invoked without a context instance...", 42,
					"_VersionHelper.java");
			return;
		}
		
		int versionCode = AppInfo.getVersionCode();
		String versionName = AppInfo.getVersionName();
		SharedPreferences spref = context.getSharedPreferences("install_info_preference", 0);
		// A missing flag defaults to true. The first run therefore marks a new install, stores the
		// current version and counts the version as unchanged.
		if (spref.getBoolean("is_new_install", true)) {
			// It's new...
			installState = 1;
			versionState = -1;
			SharedPreferences.Editor editor = spref.edit();
			editor.putBoolean("is_new_install", false);
			editor.putInt("version_code", versionCode);
			editor.putString("version_name", versionName);
			editor.apply();
		} else {
			// Old install...
			installState = -1;
			int lastVersionCode = spref.getInt("version_code", 0);
			String lastVersionName = spref.getString("version_name", "");
			// A current code of 0 or less never counts as a change: saved 12 with current 0 gives
			// false, while saved 12 with current 13 gives true. The name is compared as a plain
			// string.
			boolean versionCodeChanged = (versionCode != lastVersionCode) && (versionCode > 0);
			boolean versionNameChanged = !(lastVersionName.equals(versionName));
			if (versionCodeChanged || versionNameChanged) {
				// Changed...
				versionState = 1;
				SharedPreferences.Editor editor = spref.edit();
				// Old values are copied to the last_ keys before being overwritten, and only for
				// the part that changed.
				if (versionCodeChanged) {
					editor.putInt("version_code", versionCode);
					editor.putInt("last_version_code", lastVersionCode);
				}
				if (versionNameChanged) {
					editor.putString("version_name", versionName);
					editor.putString("last_version_name", lastVersionName);
				}
				editor.apply();
			} else {
				// Not changed...
				versionState = -1;
			}
		}
	}
	
	public static boolean isNewInstall(Context context) {
		if (installState == 0) {
			checkInstall(context);
		}
		return (installState == 1);
	}
	
	public static boolean isVersionChanged(Context context) {
		if (versionState == 0) {
			checkInstall(context);
		}
		return (versionState == 1);
	}
}
