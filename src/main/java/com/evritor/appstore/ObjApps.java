package com.evritor.appstore;

// SKELETON
public class ObjApps {
	public String getIcon() { return null; }
	public String getName() { return null; }
	public String getPackageName() { return null; }
	public int getLevel() { return 0; }
}
