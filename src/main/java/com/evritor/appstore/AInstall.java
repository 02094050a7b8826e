package com.evritor.appstore;

import android.app.Activity;
import android.content.Context;

// SKELETON
public class AInstall {
	public AInstall(Activity activity) {
	}

	public static boolean isInstalled(Context context, String packageName) { return false; }

	public void install(String packageName, String referrer) {
	}
}
