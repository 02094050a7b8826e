/*
 * Bitmap steps for a shot: rotating a frame, naming a new file and writing it to a public pictures
 * folder. newFileName keeps a counter shared by the whole process, and saveBitmap hands the
 * written file to the media scanner so galleries list it.
 */
package com.evritor.funtion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap and file helpers for the shots.
 */
public class PhotoCollageFuns {
	private static int shots;

	public static Bitmap rotateBitmap(Bitmap source, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// The result covers the rotated bounds, with filtering on; 90 degrees on a 640x480 bitmap
		// gives 480x640.
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	/** A new name for each shot: the time, then a count that tells shots of one millisecond apart. */
	public static synchronized String newFileName() {
		// synchronized keeps two threads from taking the same count. Successive calls give names
		// such as IMG_t_5.jpg and then IMG_t_6.jpg, even within one millisecond.
		return "IMG_" + System.currentTimeMillis() + "_" + (++shots) + ".jpg";
	}

	/**
	 * Writes the bitmap as a JPEG into the folder of the device's pictures directory and makes it
	 * known to the gallery. Returns the file's Uri, or null when it can't be written.
	 */
	public Uri saveBitmap(Activity activity, String folder, String name, Bitmap bitmap) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
		// The result of mkdirs is not checked; if the folder can't be made, opening the stream
		// fails and null is returned.
		dir.mkdirs();
		File file = new File(dir, name);
		try (OutputStream out = new FileOutputStream(file)) {
			// 100 is the highest JPEG quality. Try-with-resources closes the stream before the
			// scan is requested.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			return null;
		}
		MediaScannerConnection.scanFile(activity, new String[] { file.getPath() },
				new String[] { "image/jpeg" }, null);
		return Uri.fromFile(file);
	}
}
