package com.evritor.quickaction;

// SKELETON
public class ActionItem {
	public ActionItem(int actionId, int titleRes, int iconRes) {
	}

	public ActionItem(String title) {
	}
}
