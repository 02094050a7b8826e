/*
 * Wraps the SharedPreferences file named after the app's package, in private mode. Puts use
 * commit(), which writes synchronously on the calling thread, so each value is stored by the time
 * the put returns.
 */
package com.evritor.funtion;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings; each put is saved at once.
 */
public class SharePref {
	private final SharedPreferences prefs;

	public SharePref(Context context) {
		prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
