// Stand-in for the camera SDK (TuSDK): the device's camera. It gives a plain frame, or the still
// that a caller playing the device hands in, and takes no second shot until capture resumes.
package org.lasque.tusdk.core.utils.hardware;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

public class TuSdkStillCamera {
	private static Bitmap still;
	private static ImageOrientation stillOrientation = ImageOrientation.Up;
	private boolean capturing;

	/** What the lens sees from now on; null gives the plain frame again. */
	public static void setStill(Bitmap image, ImageOrientation orientation) {
		still = image;
		stillOrientation = orientation;
	}

	/** The next shot, or null while the last one has not been resumed. */
	public synchronized TuSdkResult takeStill() {
		if (capturing) return null;
		capturing = true;
		TuSdkResult result = new TuSdkResult();
		if (still != null) {
			result.image = still.copy(Bitmap.Config.ARGB_8888, true);
		} else {
			result.image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
			result.image.eraseColor(Color.DKGRAY);
		}
		result.imageOrientation = stillOrientation;
		return result;
	}

	public synchronized void resumeCameraCapture() {
		capturing = false;
	}
}
