// Stand-in for the camera SDK (TuSDK): the camera component. Its capture button takes the
// stand-in camera's still and hands it to the delegate on a background thread.
package org.lasque.tusdk.impl.components.camera;

import android.view.View;
import android.view.ViewGroup;

import org.lasque.tusdk.R;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCamera;
import org.lasque.tusdk.impl.activity.TuFragment;

public class TuCameraFragment extends TuFragment {
	public interface TuCameraFragmentDelegate {
		void onTuCameraFragmentCaptured(TuCameraFragment fragment, TuSdkResult result);

		boolean onTuCameraFragmentCapturedAsync(TuCameraFragment fragment, TuSdkResult result);

		void onTuAlbumDemand(TuCameraFragment fragment);

		void onComponentError(TuFragment fragment, TuSdkResult result, Error error);
	}

	private TuCameraFragmentDelegate delegate;
	private TuCameraOption cameraOption;
	private final TuSdkStillCamera camera = new TuSdkStillCamera();

	public void setDelegate(TuCameraFragmentDelegate delegate) {
		this.delegate = delegate;
	}

	void setCameraOption(TuCameraOption cameraOption) {
		this.cameraOption = cameraOption;
	}

	public TuCameraOption getCameraOption() {
		return cameraOption;
	}

	public TuSdkStillCamera getCamera() {
		return camera;
	}

	@Override
	protected void loadView(ViewGroup rootView) {
		super.loadView(rootView);
		rootView.findViewById(R.id.lsq_captureButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final TuSdkResult result = camera.takeStill();
				if (result == null || delegate == null) return;
				new Thread(new Runnable() {
					@Override
					public void run() {
						delegate.onTuCameraFragmentCapturedAsync(TuCameraFragment.this, result);
					}
				}).start();
			}
		});
	}
}
