// Stand-in for the camera SDK (TuSDK): the result of one shot.
package org.lasque.tusdk.core;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.utils.image.ImageOrientation;

public class TuSdkResult {
	public Bitmap image;
	public ImageOrientation imageOrientation;
}
