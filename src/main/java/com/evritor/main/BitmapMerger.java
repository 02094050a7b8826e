/*
 * Builder-style merger: set the base, overlay and listener (each setter returns this, and build()
 * adds nothing), then call merge. All three must be set before merge. merge draws the overlay at
 * the top-left of a mutable ARGB_8888 copy of the base and passes the copy to the listener
 * synchronously.
 */
package com.evritor.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws an overlay over a copy of a base bitmap and hands the result to its listener.
 */
public class BitmapMerger {
	public interface OnMergeListener {
		void onMerged(Bitmap bitmap);
	}

	private Bitmap baseBitmap;
	private Bitmap overlayBitmap;
	private OnMergeListener mergeListener;

	public BitmapMerger setBaseBitmap(Bitmap baseBitmap) {
		this.baseBitmap = baseBitmap;
		return this;
	}

	public BitmapMerger setOverlayBitmap(Bitmap overlayBitmap) {
		this.overlayBitmap = overlayBitmap;
		return this;
	}

	public BitmapMerger setMergeListener(OnMergeListener mergeListener) {
		this.mergeListener = mergeListener;
		return this;
	}

	public BitmapMerger build() {
		return this;
	}

	public void merge() {
		// Copying leaves the base bitmap unchanged; any part of the overlay beyond the base's size
		// is cut off by the canvas.
		Bitmap result = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
		new Canvas(result).drawBitmap(overlayBitmap, 0, 0, null);
		mergeListener.onMerged(result);
	}
}
