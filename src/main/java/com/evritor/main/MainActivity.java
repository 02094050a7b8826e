/*
 * Starts the camera on creation and uses the static isActive flag, shared by all instances, to
 * finish itself on a later return.
 */
package com.evritor.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher: opens the camera. CameraFrag clears isActive when the camera is left, and this
 * activity then finishes too.
 */
public class MainActivity extends Activity {
	public static boolean isActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isActive = true;
		new CameraCom().openCamera(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, while isActive is still true, so the first
		// resume keeps the activity open.
		if (!isActive) finish();
	}
}
