/*
 * Holds the list built by AppCommon and, on each call, copies into a new list every entry whose
 * package differs from the running app's, leaving the held list unchanged.
 */
package com.evritor.appstore;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app list as read by AppCommon.
 */
public class ObjAppControler {
	private List<ObjApps> apps;

	public ObjAppControler(List<ObjApps> apps) {
		this.apps = apps;
	}

	/** The apps of the list except this app itself. */
	public List<ObjApps> getApps(Context context) {
		List<ObjApps> others = new ArrayList<ObjApps>();
		for (ObjApps app : apps)
			if (!app.getPackageName().equals(context.getPackageName()))
				others.add(app);
		return others;
	}
}
