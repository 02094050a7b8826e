// Stand-in for the camera SDK (TuSDK): keeps the camera component's settings and makes its
// fragment.
package org.lasque.tusdk.impl.components.camera;

import java.util.List;

import org.lasque.tusdk.core.utils.hardware.CameraConfigs.CameraFacing;

public class TuCameraOption {
	private Class<?> componentClazz = TuCameraFragment.class;
	private int rootViewLayoutId;
	private boolean displayAlbumPoster;
	private boolean saveToTemp;
	private String saveToAlbumName;
	private int outputCompress;
	private CameraFacing avPostion = CameraFacing.Back;
	private boolean enableFilters;
	private boolean showFilterDefault;
	private boolean enableFilterConfig;
	private List<String> filterGroup;
	private boolean saveLastFilter;
	private boolean autoSelectGroupDefaultFilter;
	private boolean enableFiltersHistory;
	private boolean enableOnlineFilter;
	private boolean disableCaptureSound;
	private boolean enableLongTouchCapture;
	public boolean enableFaceDetection;

	public void setComponentClazz(Class<?> componentClazz) { this.componentClazz = componentClazz; }
	public void setRootViewLayoutId(int rootViewLayoutId) { this.rootViewLayoutId = rootViewLayoutId; }
	public void setDisplayAlbumPoster(boolean displayAlbumPoster) { this.displayAlbumPoster = displayAlbumPoster; }
	public void setSaveToTemp(boolean saveToTemp) { this.saveToTemp = saveToTemp; }
	public void setSaveToAlbumName(String saveToAlbumName) { this.saveToAlbumName = saveToAlbumName; }
	public void setOutputCompress(int outputCompress) { this.outputCompress = outputCompress; }
	public void setAvPostion(CameraFacing avPostion) { this.avPostion = avPostion; }
	public CameraFacing getAvPostion() { return avPostion; }
	public void setEnableFilters(boolean enableFilters) { this.enableFilters = enableFilters; }
	public void setShowFilterDefault(boolean showFilterDefault) { this.showFilterDefault = showFilterDefault; }
	public void setEnableFilterConfig(boolean enableFilterConfig) { this.enableFilterConfig = enableFilterConfig; }
	public void setFilterGroup(List<String> filterGroup) { this.filterGroup = filterGroup; }
	public void setSaveLastFilter(boolean saveLastFilter) { this.saveLastFilter = saveLastFilter; }
	public void setAutoSelectGroupDefaultFilter(boolean autoSelect) { this.autoSelectGroupDefaultFilter = autoSelect; }
	public void setEnableFiltersHistory(boolean enableFiltersHistory) { this.enableFiltersHistory = enableFiltersHistory; }
	public void setEnableOnlineFilter(boolean enableOnlineFilter) { this.enableOnlineFilter = enableOnlineFilter; }
	public void setDisableCaptureSound(boolean disableCaptureSound) { this.disableCaptureSound = disableCaptureSound; }
	public boolean isDisableCaptureSound() { return disableCaptureSound; }
	public void setEnableLongTouchCapture(boolean enableLongTouchCapture) { this.enableLongTouchCapture = enableLongTouchCapture; }
	public boolean isEnableLongTouchCapture() { return enableLongTouchCapture; }

	/** Makes the component class with the root layout; the fragment keeps these settings. */
	public TuCameraFragment fragment() {
		TuCameraFragment fragment;
		try {
			fragment = (TuCameraFragment) componentClazz.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Only the layout and this option object reach the fragment, and the fragment here reads
		// none of the filter, album, compression or capture-sound settings, while the SDK's option
		// configures its camera component from them.
		fragment.setRootViewLayoutId(rootViewLayoutId);
		fragment.setCameraOption(this);
		return fragment;
	}
}
