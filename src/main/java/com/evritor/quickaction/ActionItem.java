/*
 * Row data read by QuickAction. A non-null title wins over titleRes, and the title-only
 * constructor leaves iconRes at 0, so that row shows no icon.
 */
package com.evritor.quickaction;

/**
 * One row of a QuickAction: the id handed to the listener, a title and an icon.
 */
public class ActionItem {
	int actionId;
	int titleRes;
	int iconRes;
	String title;

	public ActionItem(int actionId, int titleRes, int iconRes) {
		this.actionId = actionId;
		this.titleRes = titleRes;
		this.iconRes = iconRes;
	}

	/** A row with a title only; its action id is 1. */
	public ActionItem(String title) {
		this.actionId = 1;
		this.title = title;
	}
}
