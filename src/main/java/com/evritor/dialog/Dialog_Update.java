/*
 * Dialog with two buttons. Update dismisses the dialog and then opens this app's own store page
 * through AppCommon.rateApp with the held activity; close only dismisses.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.evritor.appstore.AppCommon;
import com.evritor.cameraeffects.R;

/**
 * Update dialog: its button opens this app's store page; close dismisses.
 */
public class Dialog_Update extends Dialog {
	private Activity activity;

	public Dialog_Update(Activity activity) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update);
		findViewById(R.id.btnUpdate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the store view starts, so it is no longer showing
				// when the user comes back.
				dismiss();
				AppCommon.rateApp(activity);
			}
		});
		findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
