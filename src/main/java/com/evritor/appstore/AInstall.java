package com.evritor.appstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Tells whether an app is installed, and opens an app's store page.
 */
public class AInstall {
	private final Activity activity;

	public AInstall(Activity activity) {
		this.activity = activity;
	}

	public static boolean isInstalled(Context context, String packageName) {
		try {
			// Flags 0 asks for no extra details; only the outcome matters, because a package that
			// is not installed throws NameNotFoundException.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Opens the store page of the package, telling the store who referred to it. */
	public void install(String packageName, String referrer) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + packageName + "&referrer=" + referrer)));
	}
}
