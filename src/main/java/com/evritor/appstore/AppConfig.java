/*
 * Fixed name and package of the promoted app, returned by static getters with no state.
 */
package com.evritor.appstore;

/**
 * The app that the ad slot promotes when no ad is at hand.
 */
public class AppConfig {
	public static String getAppName() {
		return "Photo Frames";
	}

	public static String getAppPackage() {
		return "com.example.photoframes";
	}
}
