/*
 * Launches a package through the launch intent from the package manager. If there is none,
 * including when the package is not installed, it opens the store page through AInstall with this
 * app's package as the referrer.
 */
package com.evritor.main;

import android.app.Activity;
import android.content.Intent;

import com.evritor.appstore.AInstall;

/**
 * Opens another app.
 */
public class html {
	/** Starts the app when it is installed, else opens its store page. */
	public static void openApp(Activity activity, String packageName) {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launch != null)
			activity.startActivity(launch);
		else
			new AInstall(activity).install(packageName, activity.getPackageName());
	}
}
