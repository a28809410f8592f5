/*
 * Package and process helpers that use the app's global context from BaseApp. They check whether a
 * package is installed, end every listed app process, and relaunch the app through its launch
 * intent before ending those processes.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.dalvenix.core.app.BaseApp;

import java.util.List;

public class AppUtils {

	public static boolean isPackageInstalled(String pkgName) {
		// Both an empty name and an unknown package give false; the NameNotFoundException is only
		// printed.
		if (TextUtils.isEmpty(pkgName)) {
			return false;
		}
		ApplicationInfo info = null;
		try {
			PackageManager packageManager = BaseApp.getContext().getPackageManager();
			info = packageManager.getApplicationInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return info != null;
	}

	public static void killAllProcesses() {
		ActivityManager activityMgr = (ActivityManager) BaseApp.gContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procList = activityMgr.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
			// The current process is skipped in the loop and killed last, so the loop can finish
			// ending the others first.
			if (procInfo.pid != Process.myPid()) {
				Process.killProcess(procInfo.pid);
			}
		}

		Process.killProcess(Process.myPid());
		System.exit(0);
	}

	public static void restartApp() {
		final Context context = BaseApp.gContext;
		PackageManager pm = context.getPackageManager();
		Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
		// When the package has no launch intent, nothing is started and no process is ended.
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			killAllProcesses();
		}
	}
}
