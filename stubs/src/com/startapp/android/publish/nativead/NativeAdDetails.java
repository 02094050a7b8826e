// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here.
package com.startapp.android.publish.nativead;

import android.content.Context;

public interface NativeAdDetails {
	String getImageUrl();

	String getTitle();

	void sendImpression(Context context);

	void sendClick(Context context);
}
