/*
 * Builds a photo's thumbnail and full-size URLs. A photo with a folder joins a host from
 * ConfigApp, the folder and the path; a photo without one returns its path unchanged.
 */
package com.evritor.bean;

import com.evritor.data.ConfigApp;

/**
 * One photo: either one full URL, or a thumbnail and a picture path in a folder of the photo host.
 */
public class ObjPhoto {
	private final String thumb;
	private final String picture;
	private final String folder;

	/**
	 * With no folder, the main and alternate URLs are equal, and thumbnail and picture are the
	 * same URL.
	 */
	public ObjPhoto(String url) {
		this(url, url, null);
	}

	public ObjPhoto(String thumb, String picture, String folder) {
		this.thumb = thumb;
		this.picture = picture;
		this.folder = folder;
	}

	private String url(String host, String path) {
		return folder == null ? path : host + folder + path;
	}

	public String getThumbUrl() {
		return url(ConfigApp.PHOTO_HOST, thumb);
	}

	public String getAltThumbUrl() {
		return url(ConfigApp.PHOTO_HOST_ALT, thumb);
	}

	public String getUrl() {
		return url(ConfigApp.PHOTO_HOST, picture);
	}

	public String getAltUrl() {
		return url(ConfigApp.PHOTO_HOST_ALT, picture);
	}

	public String getOverlayUrl() {
		return getUrl();
	}
}
