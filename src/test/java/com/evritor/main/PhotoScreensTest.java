package com.evritor.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evritor.adapters.AdapterObj;
import com.evritor.appstore.AppConfig;
import com.evritor.cameraeffects.R;
import com.evritor.data.ConfigApp;
import com.evritor.data.OverlayData;
import com.evritor.funtion.PhotoCollageFuns;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {
	private Activity camera;

	@Before
	public void openCamera() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		camera = Robolectric.buildActivity(TuFragmentActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private <T extends Activity> T open(int button, Class<T> screen) {
		camera.findViewById(button).performClick();
		return Robolectric.buildActivity(screen, shadowOf(camera).getNextStartedActivity()).setup().get();
	}

	private AdapterObj saved() {
		return (AdapterObj) ((GridView) open(R.id.lsq_gallery, SavedPhotoActivity.class)
				.findViewById(R.id.gvPhoto)).getAdapter();
	}

	@Test
	public void shotShowsInSavedPhotosNewestFirst() throws Exception {
		// The folder starts empty, so the two items later are exactly the old file and the new
		// shot.
		assertEquals(0, saved().getCount());
		File dir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), ConfigApp.APP_FOLDER), old = new File(dir, "old.jpg");
		dir.mkdirs();
		old.createNewFile();
		// A last-modified time of 1000 ms makes this file older than any shot taken now.
		old.setLastModified(1000);
		camera.findViewById(R.id.lsq_captureButton).performClick();
		// Polls without idling the looper, for up to five seconds, until the capture adds a second
		// file.
		for (long end = System.currentTimeMillis() + 5000; dir.list().length < 2; Thread.sleep(20))
			assertTrue(System.currentTimeMillis() < end);
		AdapterObj items = saved();
		assertEquals(2, items.getCount());
		// Newest first: the IMG_*.jpg shot comes before old.jpg.
		assertTrue(items.getFilePath(0).matches("file://.*/IMG_.*\\.jpg"));
		assertEquals("file://" + old.getPath(), items.getFilePath(1));
	}

	@Test
	public void framesShowTilesTheirItemsAndThePromotedApp() {
		// One 4 by 4 bitmap saved as a.jpg gives the second tile exactly one photo to list.
		String shot = new PhotoCollageFuns().saveBitmap(camera, ConfigApp.APP_FOLDER, "a.jpg",
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).toString();
		FramesActivity frames = open(R.id.lsq_collage, FramesActivity.class);
		ViewGroup tiles = (ViewGroup) ((HListView) frames.findViewById(R.id.hlFuns)).getChildAt(0);
		HListView list = frames.findViewById(R.id.hlObj);
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		AdapterObj items = (AdapterObj) list.getAdapter();
		// Three tiles: overlays, saved photos and an app promotion, in that order.
		assertEquals(3, tiles.getChildCount());
		tiles.getChildAt(0).performClick();
		assertEquals(86, row.getChildCount());
		// The first tile fills the row with all 86 overlays, in the same order as OverlayData's
		// list.
		assertEquals(OverlayData.getOverlayPhotos().get(85).getUrl(), items.getPhoto(85).getUrl());
		tiles.getChildAt(1).performClick();
		// The second tile reuses the same row for the saved photos.
		assertEquals(1, row.getChildCount());
		assertEquals(shot, items.getFilePath(0));

		TextView ad = tiles.getChildAt(2).findViewById(R.id.title);
		// The third tile carries AppConfig's app name and opens its store page, with the package
		// used as the referrer too.
		assertEquals(AppConfig.getAppName(), ad.getText().toString());
		tiles.getChildAt(2).performClick();
		String p = AppConfig.getAppPackage();
		assertEquals("market://details?id=" + p + "&referrer=" + p,
				shadowOf(frames).getNextStartedActivity().getDataString());
	}
}
