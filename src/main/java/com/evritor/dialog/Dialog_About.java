/*
 * Dialog that, when created, fills its text view from the about_text format string with the app
 * label and version name from the package manager, and wires the close button to dismiss it. The
 * package data is read from the activity passed in, so that activity's package is the one
 * described.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evritor.cameraeffects.R;

/**
 * About dialog: the app's name and version, and a close button.
 */
public class Dialog_About extends Dialog {
	private Activity activity;

	public Dialog_About(Activity activity) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_about);
		PackageManager pm = activity.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(activity.getPackageName(), 0);
			((TextView) findViewById(R.id.txtAbout)).setText(activity.getString(R.string.about_text,
					info.applicationInfo.loadLabel(pm), info.versionName));
		} catch (PackageManager.NameNotFoundException e) {
			// this app is always installed
		}
		findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
