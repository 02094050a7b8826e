/*
 * Holds the camera's title resource, facing value and TuSDK helper for subclasses.
 */
package com.evritor.main;

import com.evritor.cameraeffects.R;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

abstract class CameraBase{
	public int titleRes = R.string.app_name;
	public int facing = 1;
	public TuSdkHelperComponent helper;
}
