/*
 * Checks the camera screen's menu popup and the dialogs and pages behind its rows. camera() and
 * menu() are public static so other tests can reuse them to reach the camera screen; menu() opens
 * the popup, taps one row by index and requires the popup to close. Store links are read back as
 * the data of the next started intent.
 */
package com.evritor.quickaction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evritor.cameraeffects.R;
import com.evritor.funtion.SharePref;
import com.evritor.main.AppStoActivity;
import com.evritor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {
	/**
	 * Rate and Update must both open this exact page, with no referrer.
	 */
	static final String STORE_PAGE = "market://details?id=com.evritor.cameraeffects";

	/** Starts the app as the launcher does and gives the camera screen. */
	public static Activity camera() {
		// Without the camera feature MainActivity starts nothing, and the next started intent
		// would be null.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return Robolectric.buildActivity(TuFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Opens the camera screen's menu and taps its row (Review, Update, More apps, About, Setting). */
	public static Activity menu(int row) {
		Activity camera = camera();
		camera.findViewById(R.id.lsq_menu).performClick();
		// Robolectric keeps the most recently shown popup on the application's shadow.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		((ViewGroup) popup.getContentView()).getChildAt(row).performClick();
		// The tapped row must close the popup before its action is checked.
		assertFalse(popup.isShowing());
		return camera;
	}

	static String nextData(Activity activity) {
		// getNextStartedActivity takes the intent off the queue, so each call sees the next one.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void rateOpensStorePage() {
		assertEquals(STORE_PAGE, nextData(menu(0)));
	}

	@Test
	public void updateOffersStorePage() {
		Activity camera = menu(1);
		// The update dialog is the latest one shown; its button opens the store page and closes
		// the dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btnUpdate).performClick();
		assertEquals(STORE_PAGE, nextData(camera));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreAppsOpensAppList() {
		Intent intent = shadowOf(menu(2)).getNextStartedActivity();
		assertEquals(AppStoActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void aboutShowsNameAndVersion() {
		menu(3);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The name and the version are joined by a newline.
		assertEquals("Camera Effects\nVersion 1.0", ((TextView) dialog.findViewById(R.id.txtAbout)).getText().toString());
		dialog.findViewById(R.id.btnClose).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void settingShowsAndSavesEachValue() {
		SharePref pref = new SharePref(RuntimeEnvironment.getApplication());
		// Saved before the menu opens so the dialog's first checks come from them;
		// KEY_LongTouchCapture stays unset and shows as checked, which with the asserts below ties
		// cb1 to CAPTURESOUND, cb2 to KEY_LongTouchCapture and cb3 to KEY_FaceDetection.
		pref.putInt("QUANLITY", 0);
		pref.putInt("CAM_STYLE", 1);
		pref.putBoolean("CAPTURESOUND", false);
		pref.putBoolean("KEY_FaceDetection", false);
		menu(4);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// QUANLITY 0 checks radio0, and CAM_STYLE 1 checks cam1.
		int[] shown = {R.id.radio0, R.id.cam1, R.id.cb2}, hidden = {R.id.radio2, R.id.cam0, R.id.cb1, R.id.cb3};
		for (int id : shown) assertTrue(((CompoundButton) dialog.findViewById(id)).isChecked());
		for (int id : hidden) assertFalse(((CompoundButton) dialog.findViewById(id)).isChecked());
		// every label reads dark on the dialog's white background
		for (int id : new int[] {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3, R.id.cam0, R.id.cam1, R.id.cb1, R.id.cb2, R.id.cb3})
			assertTrue(Color.luminance(((CompoundButton) dialog.findViewById(id)).getCurrentTextColor()) < 0.3f);
		// Each tap is saved at once, before OK: radio3 sets quality 3, cam0 sets camera style 0,
		// and each checkbox flips its stored value.
		for (int id : new int[] {R.id.radio3, R.id.cam0, R.id.cb1, R.id.cb2, R.id.cb3}) dialog.findViewById(id).performClick();
		assertEquals(3, pref.getInt("QUANLITY", -1));
		assertEquals(0, pref.getInt("CAM_STYLE", -1));
		assertTrue(pref.getBoolean("CAPTURESOUND", false));
		assertFalse(pref.getBoolean("KEY_LongTouchCapture", true));
		assertTrue(pref.getBoolean("KEY_FaceDetection", false));
		// OK only closes the dialog; the values were already stored by the taps.
		dialog.findViewById(R.id.btnOk).performClick();
		assertFalse(dialog.isShowing());
	}
}
