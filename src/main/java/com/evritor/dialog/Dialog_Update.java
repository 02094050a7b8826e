package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;

// SKELETON
public class Dialog_Update extends Dialog {
	public Dialog_Update(Activity activity) {
		super(activity, com.evritor.cameraeffects.R.style.DialogTheme);
	}
}
