package com.evritor.appstore;

import android.app.Activity;
import android.content.Context;

// SKELETON
public class AppCommon {
	public ObjAppControler loadAppControler(Context context) { return null; }

	public static void rateApp(Activity activity) {
	}
}
