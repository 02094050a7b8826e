// Stand-in for the camera SDK (TuSDK): the host activity that shows one component fragment and
// hands BACK to it.
package org.lasque.tusdk.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class TuFragmentActivity extends Activity {
	private static TuFragment pending;
	private TuFragment fragment;

	public static void present(Activity from, TuFragment fragment) {
		pending = fragment;
		from.startActivity(new Intent(from, TuFragmentActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		container.setId(View.generateViewId());
		setContentView(container);
		fragment = pending;
		pending = null;
		if (fragment == null) {
			finish();
			return;
		}
		getFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
	}

	public TuFragment getFragment() {
		return fragment;
	}

	@Override
	public void onBackPressed() {
		if (fragment != null && fragment.onBackPressed()) finish();
	}
}
