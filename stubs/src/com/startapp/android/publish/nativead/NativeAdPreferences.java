// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here.
package com.startapp.android.publish.nativead;

public class NativeAdPreferences {
	private int adsNumber;
	private boolean autoBitmapDownload;
	private int primaryImageSize;
	private int secondaryImageSize;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		this.autoBitmapDownload = autoBitmapDownload;
		return this;
	}

	public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
		this.primaryImageSize = primaryImageSize;
		return this;
	}

	public NativeAdPreferences setSecondaryImageSize(int secondaryImageSize) {
		this.secondaryImageSize = secondaryImageSize;
		return this;
	}
}
