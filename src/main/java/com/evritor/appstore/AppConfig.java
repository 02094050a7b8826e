package com.evritor.appstore;

// SKELETON
public class AppConfig {
	public static String getAppName() { return null; }
	public static String getAppPackage() { return null; }
}
