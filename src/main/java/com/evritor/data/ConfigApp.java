/*
 * Static, non-final settings. ObjPhoto reads both hosts on every URL call, so reassigning them, as
 * AdaptersTest does, takes effect at once.
 */
package com.evritor.data;

/**
 * App settings: the pictures folder that shots are saved in, and the photo host that serves the
 * overlay art with its alternate.
 */
public class ConfigApp {
	public static String APP_FOLDER = "CameraEffects";
	public static String PHOTO_HOST = "http://localhost:8089/";
	public static String PHOTO_HOST_ALT = "http://localhost:8090/";
}
