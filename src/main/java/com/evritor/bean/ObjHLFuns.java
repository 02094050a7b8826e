package com.evritor.bean;

import java.util.List;

// SKELETON
public class ObjHLFuns {
	public String getName() { return null; }
	public int getIconRes() { return 0; }
	public int getType() { return 0; }
	public boolean isActive() { return false; }
	public List<ObjPhoto> getPhotos() { return null; }
	public List<ObjSMS> getSmsList() { return null; }
	public List<String> getFilePaths() { return null; }
}
