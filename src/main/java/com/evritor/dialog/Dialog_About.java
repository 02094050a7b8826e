package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;

// SKELETON
public class Dialog_About extends Dialog {
	public Dialog_About(Activity activity) {
		super(activity, com.evritor.cameraeffects.R.style.DialogTheme);
	}
}
