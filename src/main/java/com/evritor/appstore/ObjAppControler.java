package com.evritor.appstore;

import android.content.Context;

import java.util.List;

// SKELETON
public class ObjAppControler {
	public List<ObjApps> getApps(Context context) { return null; }
}
