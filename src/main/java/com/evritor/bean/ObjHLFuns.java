/*
 * Describes one tile of the function row. The three item lists start empty and their getters
 * return the live lists, so callers fill a tile by adding to them, as FramesActivity and
 * SavedPhotoActivity do. In the shown code type 0 fills photos, type 1 fills file paths and type 9
 * fills nothing.
 */
package com.evritor.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One function tile: its name, icon resource, type and whether it is active, with the items its
 * type shows (photos, SMS items or file paths).
 */
public class ObjHLFuns {
	private final String name;
	private final int iconRes;
	private final int type;
	private final boolean active;
	private final List<ObjPhoto> photos = new ArrayList<ObjPhoto>();
	private final List<ObjSMS> smsList = new ArrayList<ObjSMS>();
	private final List<String> filePaths = new ArrayList<String>();

	public ObjHLFuns(String name, int iconRes, int type, boolean active) {
		this.name = name;
		this.iconRes = iconRes;
		this.type = type;
		this.active = active;
	}

	public String getName() {
		return name;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getType() {
		return type;
	}

	public boolean isActive() {
		return active;
	}

	public List<ObjPhoto> getPhotos() {
		return photos;
	}

	public List<ObjSMS> getSmsList() {
		return smsList;
	}

	public List<String> getFilePaths() {
		return filePaths;
	}
}
