/*
 * Holds the drawable resource id that one SMS item is drawn from.
 */
package com.evritor.bean;

/**
 * One SMS item, shown by its image resource.
 */
public class ObjSMS {
	private final int imageRes;

	public ObjSMS(int imageRes) {
		this.imageRes = imageRes;
	}

	public int getImageRes() {
		return imageRes;
	}
}
