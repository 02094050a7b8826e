// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here. There is no ad
// network, so every request reports onFailedToReceiveAd and no ads are held.
package com.startapp.android.publish.nativead;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
	public StartAppNativeAd(Context context) {
	}

	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		listener.onFailedToReceiveAd(this);
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return new ArrayList<NativeAdDetails>();
	}
}
