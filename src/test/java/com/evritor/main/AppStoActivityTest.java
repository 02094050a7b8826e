/*
 * Checks the app list screen: its loading, its grid of promoted apps and what tapping a cell
 * starts. start() builds the activity, then idles the main looper every 20 ms for up to five
 * seconds until the progress bar stops being VISIBLE, and requires it to be GONE; both tests go
 * through it. The list source is the static AppCommon.APP_LIST, which one test repoints and
 * restores in a finally block.
 */
package com.evritor.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evritor.appstore.AppCommon;
import com.evritor.cameraeffects.R;
import com.evritor.quickaction.QuickActionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppStoActivityTest {
	/** Starts the app list and waits until it has loaded. */
	static AppStoActivity start(Intent intent) throws InterruptedException {
		AppStoActivity store = Robolectric.buildActivity(AppStoActivity.class, intent).setup().get();
		View spinner = store.findViewById(R.id.progressBar1);
		// Sleeping between idles lets the background load post its result; the five-second bound
		// keeps a stuck load from hanging, and the assertion after the loop then fails it.
		for (long end = System.currentTimeMillis() + 5000; spinner.getVisibility() == View.VISIBLE
				&& System.currentTimeMillis() < end; Thread.sleep(20))
			shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, spinner.getVisibility());
		return store;
	}

	@Test
	public void moreButtonListsAppsAndOpensThem() throws InterruptedException {
		PackageInfo stickers = new PackageInfo();
		stickers.packageName = "com.example.stickers";
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// Installs a package with a launcher activity so the Sticker Maker cell, item 1, counts as
		// installed and can be launched.
		pm.installPackage(stickers);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = stickers.packageName;
		launcher.activityInfo.name = "Main";
		pm.addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(stickers.packageName), launcher);

		Activity camera = QuickActionTest.camera();
		camera.findViewById(R.id.lsq_more).performClick();
		AppStoActivity store = start(shadowOf(camera).getNextStartedActivity());
		GridView grid = (GridView) store.findViewById(R.id.lvItem);
		String[] names = {"Photo Frames", "Sticker Maker", "Note Pad"};
		// Only the first cell shows its view1 mark; the others keep it INVISIBLE, not GONE, so the
		// cell layout does not shift.
		int[] hot = {View.VISIBLE, View.INVISIBLE, View.INVISIBLE};
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(names[i], ((TextView) cell.findViewById(R.id.name)).getText().toString());
			assertEquals(hot[i], cell.findViewById(R.id.view1).getVisibility());
		}
		// Item 1 is installed, so a tap launches its package instead of opening a store page.
		grid.performItemClick(null, 1, 1);
		assertEquals("com.example.stickers", shadowOf(store).getNextStartedActivity().getComponent().getPackageName());
		// Item 0 is not installed, so it opens a market URI whose referrer is this app's package.
		grid.performItemClick(null, 0, 0);
		assertEquals("market://details?id=com.example.photoframes&referrer=com.evritor.cameraeffects",
				shadowOf(store).getNextStartedActivity().getDataString());
		((ViewGroup) grid.getParent().getParent()).getChildAt(0).performClick();
		// Finishing comes from the click just above, on the first child of the grid's grandparent.
		assertTrue(store.isFinishing());
	}

	@Test
	public void unreadableListLeavesGridEmpty() throws InterruptedException {
		// A list name that cannot be read must still end the load with the spinner gone and leave
		// the grid without an adapter.
		AppCommon.APP_LIST = "missing.json";
		try {
			assertNull(((GridView) start(null).findViewById(R.id.lvItem)).getAdapter());
		} finally {
			// APP_LIST is static and outlives the test, so it is put back even when the assertion
			// fails.
			AppCommon.APP_LIST = "apps.json";
		}
	}
}
