/*
 * Opens a TuSDK camera configured from shared preferences and handles each capture. A capture gets
 * an optional overlay merged in, is enlarged by a quality factor, is saved, and is then shown on
 * the gallery button. openCamera must be called first: it stores the activity used later for the
 * thumbnail, stores the helper that presents the fragment, and makes this object the fragment's
 * delegate. The capture path reads the static overlayView and galleryButton of CameraFrag, so the
 * overlay and the thumbnail apply only while those are set. Errors from the component are only
 * logged.
 */
package com.evritor.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.evritor.cameraeffects.R;
import com.evritor.data.ConfigApp;
import com.evritor.funtion.PhotoCollageFuns;
import com.evritor.funtion.SharePref;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.Arrays;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.CameraHelper;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.camera.TuCameraFragment;
import org.lasque.tusdk.impl.components.camera.TuCameraOption;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class CameraCom extends CameraBase implements TuCameraFragment.TuCameraFragmentDelegate {
	private Activity activity;
	SharePref prefs;
	DisplayImageOptions imageOptions;

	public final void openCamera(Activity context) {
		// Nothing is set up when the context is null or the camera check returns true, so
		// activity, prefs and helper keep their earlier values.
		if (context == null || CameraHelper.showAlertIfNotSupportCamera(context))
			return;
		
		
		// Kept for the Picasso call in saveCapture, which runs after this method returns.
		activity = context;
		
		prefs =  new SharePref(activity);
		imageOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(R.drawable.none)
				.showImageForEmptyUri(R.drawable.bgimgloaderor)
				.showImageOnFail(R.drawable.bgimgloaderor)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		/** 组件选项 */
		TuCameraOption componentOption = new TuCameraOption();
		// 自定义相机组件
		componentOption.setComponentClazz(CameraFrag.class);
		// 自定义相机视图
		componentOption.setRootViewLayoutId(CameraFrag.getLayoutId());
		// 添加相机视图委托
		CameraFrag.setReadyListener(new CameraFrag.ReadyListener() {
			// 当相机准备就绪事件
			@Override
			public final void onReady() {
			}
		});

		// 自动跳过相册
		componentOption.setDisplayAlbumPoster(false);
		componentOption.setSaveToTemp(false); 
		// 设置保存到相册的名称
		componentOption.setSaveToAlbumName("Picture/HD Photo");
		// 输出图片质量
		componentOption.setOutputCompress(100);
		// A CAM_STYLE of 0, the default, opens the back camera; any other value opens the front
		// one.
		if(prefs.getInt("CAM_STYLE", 0) == 0){
			componentOption.setAvPostion(CameraConfigs.CameraFacing.Back);
		}else {
			componentOption.setAvPostion(CameraConfigs.CameraFacing.Front);
		}
		// Filters are limited to the fixed group listed below. Capture sound, long-touch capture
		// and face detection follow preferences that default to true, and CAPTURESOUND is negated
		// because that option disables the sound.
		componentOption.setEnableFilters(true);

		componentOption.setShowFilterDefault(false); // disable passthru filter

		// 是否开启滤镜配置
		componentOption.setEnableFilterConfig(true);

		// 当需要裁剪滤镜时,启用该方法修改滤镜列表
		componentOption.setFilterGroup(Arrays.asList("Cheerful", "Lightup",
				"Relaxed", "Rough", "Instant", "Brilliant", "Leica", "Gloss",
				"Harmony", "Noir", "SkinNature", "SkinPink", "SkinJelly",
				"SkinNoir", "SkinRuddy", "SkinPowder", "SkinSugar"));

		// 保存上次使用的滤镜
		componentOption.setSaveLastFilter(true);

		// 不自动选择当前选中组的第一个滤镜
		componentOption.setAutoSelectGroupDefaultFilter(false);

		// 持久保存滤镜的使用历史
		componentOption.setEnableFiltersHistory(true);
		
		// 开启在线滤镜
		componentOption.setEnableOnlineFilter(true);
		
		//关闭拍照声音
		componentOption.setDisableCaptureSound(!prefs.getBoolean("CAPTURESOUND", true));
		
		//长按拍摄
		componentOption.setEnableLongTouchCapture(prefs.getBoolean("KEY_LongTouchCapture", true));
		
		//人脸检测
		componentOption.enableFaceDetection = prefs.getBoolean("KEY_FaceDetection", true);

		// 创建相机组件
		TuCameraFragment fragment = componentOption.fragment();
		// 相机设置委托
		fragment.setDelegate(this);

		// Stored in the inherited field; this object is the fragment's delegate, set above, so the
		// callbacks below receive its captures and errors.
		helper = new TuSdkHelperComponent(context);
		// 展示视图组件的控制器
		helper.presentModalNavigationActivity(fragment, true);
	}

	/**
	 * 相机组件处理完成事件
	 */
	@Override
	public void onTuCameraFragmentCaptured(TuCameraFragment fragment,
			TuSdkResult result) {
	}
	

	@Override
	public boolean onTuCameraFragmentCapturedAsync(final TuCameraFragment fragment,
			TuSdkResult result) {
		// Every path ends in the same scale-and-save step. With a visible overlay that has a
		// drawable, that step runs in the merge callback on the merged image; otherwise it runs on
		// the capture itself.
		Bitmap bit = result.image;
		if (CameraFrag.overlayView != null) {
			if (CameraFrag.overlayView.getVisibility() == View.VISIBLE && CameraFrag.overlayView.getDrawable() != null) {
				
			// The cast assumes the overlay drawable is a BitmapDrawable.
			Bitmap	overlayBitmap = ((BitmapDrawable)CameraFrag.overlayView.getDrawable()).getBitmap();
			// rotate the overlay to match the capture orientation
			int rotate = result.imageOrientation.getDegree();
			
			// The overlay is taken as drawn for 90 degrees, so it is turned by the difference: a
			// capture at 0 degrees rotates it by -90, and one at 270 rotates it by 180.
			if(rotate !=90) {
				overlayBitmap =	PhotoCollageFuns.rotateBitmap(overlayBitmap, rotate-90);
			}
			// Stretched to the capture's exact size so that both bitmaps line up before merging,
			// even when their aspect ratios differ.
			Bitmap scaledOverlay = scaleBitmap(overlayBitmap, bit.getWidth(), bit.getHeight());
			new BitmapMerger().setBaseBitmap(bit).setOverlayBitmap(scaledOverlay).setMergeListener (new BitmapMerger.OnMergeListener() {
				
				@Override
				public final void onMerged(Bitmap bitmap) {
					float quality = getQualityScale(fragment);
					Bitmap scaledBitmap = scaleBitmap(bitmap, bitmap.getWidth()*quality, bitmap.getHeight()*quality);
					saveCapture(fragment, scaledBitmap);
				}
			}).build().merge();
			}else {
				float quality = getQualityScale(fragment);
				Bitmap scaledBitmap = scaleBitmap(bit, bit.getWidth() * quality, bit.getHeight() * quality);
				saveCapture(fragment, scaledBitmap);
			}
		}else {
			float quality = getQualityScale(fragment);
			Bitmap scaledBitmap = scaleBitmap(bit, bit.getWidth() * quality, bit.getHeight() * quality);
			saveCapture(fragment, scaledBitmap);
		}
		return false;
	}

	private void saveCapture(final TuCameraFragment fragment,
			Bitmap bitmapSave) {
		PhotoCollageFuns fun = new PhotoCollageFuns();
		// Written into ConfigApp.APP_FOLDER under a fresh name from newFileName; the returned Uri
		// feeds the thumbnail.
		final Uri uri = fun.saveBitmap(fragment.getActivity(),
				ConfigApp.APP_FOLDER, PhotoCollageFuns.newFileName(),
				bitmapSave);
		// Capture resumes right after saving, before the thumbnail is updated.
		fragment.getCamera().resumeCameraCapture();
		// The thumbnail load touches a view, so it is posted to the UI thread; it is skipped when
		// CameraFrag has no gallery button.
		fragment.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (CameraFrag.galleryButton != null) Picasso.with(activity).load(uri).fit().centerCrop().into(CameraFrag.galleryButton);
			}
		});
	}

	private static float getQualityScale(TuCameraFragment fragment) {
		// QUANLITY maps 0, 1, 2 and 3 to factors 1, 1.5, 2 and 3, with 2 as the default; any other
		// value keeps 1. At 1.5, a 4000x3000 capture is saved as 6000x4500.
		int pick = new SharePref(fragment.getActivity()).getInt("QUANLITY", 2);

		float quality = 1;
		switch (pick) {
		case 0:
			quality = 1;
			break;
		case 1:
			quality = 1.5f;
			break;
		case 2:
			quality = 2;
			break;
		case 3:
			quality = 3;
			break;
		}
		return quality;
	}

	/**
	 * Fractional sizes are truncated. The source is drawn centred and scaled about the centre to
	 * fill the output. For 100x50 into 200x100, the scale is 2 and the pivot is (100,50); drawn at
	 * (50,25), the image ends up covering (0,0)-(200,100). When the output does not fit in
	 * memory, as a full-resolution capture at x2 or x3 may not, the source is returned unscaled so
	 * that the capture is still saved.
	 */
	public static Bitmap scaleBitmap(Bitmap src, float newWidth, float newHeight) {
		Bitmap bmp;
		try {
			// Width and height are truncated to whole pixels here, while the scale factors below
			// use the untruncated values.
			bmp = Bitmap.createBitmap((int) newWidth, (int) newHeight,
					Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			return src;
		}
		// The two axes scale separately, so a target with another aspect ratio stretches the
		// source.
		float scaleX = newWidth / src.getWidth();
		float scaleY = newHeight / src.getHeight();
		float pivotX = newWidth / 2f;
		float pivotY = newHeight / 2f;
		Matrix matrix = new Matrix();
		matrix.setScale(scaleX, scaleY, pivotX, pivotY);
		Canvas canvas = new Canvas(bmp);
		canvas.setMatrix(matrix);
		canvas.drawBitmap(src, pivotX - src.getWidth() / 2,
				pivotY - src.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
		return bmp;
	}

	/**
	 * 相册请求事件
	 */
	@Override
	public void onTuAlbumDemand(TuCameraFragment fragment) {

	}

	/**
	 * 错误处理
	 */
	@Override
	public void onComponentError(TuFragment fragment, TuSdkResult result,
			Error error) {
		// Errors are only logged; nothing is shown to the user or retried.
		TLog.d("onComponentError: fragment - %s, result - %s, error - %s",
				fragment, result, error);
	}
}
