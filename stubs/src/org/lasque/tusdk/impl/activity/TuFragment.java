// Stand-in for the camera SDK (TuSDK): a fragment that inflates its root layout and hands it to
// loadView.
package org.lasque.tusdk.impl.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TuFragment extends Fragment {
	private int rootViewLayoutId;
	private ViewGroup rootView;

	public void setRootViewLayoutId(int rootViewLayoutId) {
		this.rootViewLayoutId = rootViewLayoutId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(rootViewLayoutId, container, false);
		loadView(rootView);
		return rootView;
	}

	protected void loadView(ViewGroup rootView) {
	}

	public View getViewById(int id) {
		return rootView.findViewById(id);
	}

	public boolean onBackPressed() {
		return false;
	}
}
