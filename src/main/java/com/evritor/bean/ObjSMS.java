package com.evritor.bean;

// SKELETON
public class ObjSMS {
	public int getImageRes() { return 0; }
}
