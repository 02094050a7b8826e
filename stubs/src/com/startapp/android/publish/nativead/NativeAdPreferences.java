// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here. With no ad network
// the preferences change nothing, so the chained setters keep none of them.
package com.startapp.android.publish.nativead;

public class NativeAdPreferences {
	public NativeAdPreferences setAdsNumber(int adsNumber) {
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		return this;
	}

	public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
		return this;
	}

	public NativeAdPreferences setSecondaryImageSize(int secondaryImageSize) {
		return this;
	}
}
