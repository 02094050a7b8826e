// Stand-in for the camera SDK (TuSDK), which is a camera device and a renderer and is not
// rebuilt here: it only shows the component's fragment in its own host activity.
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.content.Intent;

import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;

public class TuSdkHelperComponent {
	private final Activity activity;

	public TuSdkHelperComponent(Activity activity) {
		this.activity = activity;
	}

	public void presentModalNavigationActivity(TuFragment fragment, boolean animated) {
		TuFragmentActivity.present(activity, fragment);
	}
}
