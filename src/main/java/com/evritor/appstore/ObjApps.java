/*
 * Holds one entry of the app list. Fields are set only in the constructor and read through
 * getters; icon already holds a full URI, because AppCommon adds the asset prefix before
 * constructing.
 */
package com.evritor.appstore;

/**
 * An app of the app list: name, package, icon URI and level (2 and up is promoted).
 */
public class ObjApps {
	private String icon;
	private String name;
	private String packageName;
	private int level;

	public ObjApps(String name, String packageName, String icon, int level) {
		this.name = name;
		this.packageName = packageName;
		this.icon = icon;
		this.level = level;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getLevel() {
		return level;
	}
}
