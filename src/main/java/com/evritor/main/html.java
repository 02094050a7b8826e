package com.evritor.main;

import android.app.Activity;

// SKELETON
public class html {
	public static void openApp(Activity activity, String packageName) {
	}
}
