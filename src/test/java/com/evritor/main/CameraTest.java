/*
 * Runs the camera screen end to end under Robolectric with native graphics. open() starts
 * MainActivity and follows the intent it sends into TuFragmentActivity, whose fragment is the
 * CameraFrag under test. Setup points both photo hosts at a local PhotoHost server, resets the
 * still to null and reports a camera. Shots go through shoot(), which sets the still, taps capture
 * and waits for the static gallery button to change, then decodes the one file that is new in the
 * pictures folder. State is shared through statics on CameraFrag and through SharePref, so tests
 * that depend on a preference set it themselves.
 */
package com.evritor.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evritor.cameraeffects.R;
import com.evritor.data.ConfigApp;
import com.evritor.funtion.SharePref;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs.CameraFacing;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCamera;
import org.lasque.tusdk.core.utils.image.ImageOrientation;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.lasque.tusdk.impl.components.camera.TuCameraOption;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import photohost.PhotoHost;

/** Start, shoot, overlays, filter panel and leave, each from MainActivity, then their rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
	/**
	 * Static, so the server is started once and reused by every later test in the run.
	 */
	private static String host;
	private ActivityController<MainActivity> main;
	private SharePref prefs;

	@Before
	public void setUp() throws Exception {
		if (host == null) host = "http://localhost:" + PhotoHost.start(0) + "/";
		// Both hosts get the same server, so a fallback still gets answers; one test later breaks
		// only the main host.
		ConfigApp.PHOTO_HOST = ConfigApp.PHOTO_HOST_ALT = host;
		TuSdkStillCamera.setStill(null, ImageOrientation.Up);
		prefs = new SharePref(RuntimeEnvironment.getApplication());
		camera(true);
	}

	private static void camera(boolean has) {
		// Robolectric answers hasSystemFeature from this flag, which decides whether MainActivity
		// shows an alert or opens the camera.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, has);
	}

	/** Starts the app, follows it into the camera host and gives the camera screen. */
	private CameraFrag open() {
		// Kept in the field so a test can drive MainActivity's lifecycle after the camera has
		// finished.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		// The camera fragment lives in the activity that MainActivity starts, so it is built from
		// that intent.
		return (CameraFrag) Robolectric.buildActivity(TuFragmentActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get().getFragment();
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			// Fails after ten seconds instead of looping forever; the sleep lets background loads
			// post back between idles.
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Shoots the still and gives the new saved file once the gallery button shows it. */
	private static Bitmap shoot(CameraFrag frag, Bitmap still, ImageOrientation orientation) throws Exception {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ConfigApp.APP_FOLDER);
		// Names present before the shot; a missing folder counts as empty.
		List<String> old = Arrays.asList(dir.exists() ? dir.list() : new String[0]);
		// Compared by identity below, so the wait ends only when the button shows a different
		// drawable.
		Drawable before = CameraFrag.galleryButton.getDrawable();
		TuSdkStillCamera.setStill(still, orientation);
		frag.getViewById(R.id.lsq_captureButton).performClick();
		await(() -> CameraFrag.galleryButton.getDrawable() != null && CameraFrag.galleryButton.getDrawable() != before);
		// Only the first unseen name is decoded, so each shot is expected to add exactly one file.
		for (String name : dir.list()) {
			if (!old.contains(name)) return BitmapFactory.decodeStream(new FileInputStream(new File(dir, name)));
		}
		throw new AssertionError("nothing saved");
	}

	private static Bitmap solid(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	private static boolean near(int expected, int actual) {
		// The absolute differences of red, green and blue must sum below 40, and alpha is ignored;
		// for example (0,0,255) against (10,5,240) sums to 30 and matches.
		return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
				+ Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
	}

	/** Taps an overlay of the panel and waits for its loading to end. */
	private static void pick(CameraFrag frag, int position) throws Exception {
		((ViewGroup) frag.overlayList.getChildAt(0)).getChildAt(position).performClick();
		// The wait ends only when progressBar1 is GONE, so a load that never hides it times out.
		await(() -> frag.getViewById(R.id.progressBar1).getVisibility() == View.GONE);
	}

	private static boolean loaded(View item) {
		Drawable drawable = ((ImageView) item).getDrawable();
		// Checked by simple class name: only a PicassoDrawable counts as loaded, while no drawable
		// or any other kind does not.
		return drawable != null && drawable.getClass().getSimpleName().equals("PicassoDrawable");
	}

	private static boolean thumbsLoaded(CameraFrag frag) {
		ViewGroup row = (ViewGroup) frag.overlayList.getChildAt(0);
		for (int i = 0; i < row.getChildCount(); i++) {
			if (!loaded(row.getChildAt(i))) return false;
		}
		return true;
	}

	@Test
	public void startOpensTheCameraWithTheSavedSettingsOrAlertsWithoutCamera() {
		// Without a camera the start must show an alert and must start nothing.
		camera(false);
		MainActivity noCamera = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(noCamera).getNextStartedActivity());

		camera(true);
		// With nothing saved, the option uses the back camera, keeps capture sound on and enables
		// long-touch capture and face detection.
		TuCameraOption option = open().getCameraOption();
		assertEquals(CameraFacing.Back, option.getAvPostion());
		assertFalse(option.isDisableCaptureSound());
		assertTrue(option.isEnableLongTouchCapture() && option.enableFaceDetection);

		// CAM_STYLE 1 selects the front camera, and the three false values turn off sound, long
		// touch and face detection.
		prefs.putInt("CAM_STYLE", 1);
		prefs.putBoolean("CAPTURESOUND", false);
		prefs.putBoolean("KEY_LongTouchCapture", false);
		prefs.putBoolean("KEY_FaceDetection", false);
		option = open().getCameraOption();
		assertEquals(CameraFacing.Front, option.getAvPostion());
		assertTrue(option.isDisableCaptureSound());
		assertFalse(option.isEnableLongTouchCapture() || option.enableFaceDetection);
	}

	@Test
	public void shootSavesTheStillMergedWithTheVisibleOverlayAndScaled() throws Exception {
		CameraFrag frag = open();
		// No quality is saved here, and the 60 by 80 still is saved at 120 by 160: doubled in each
		// direction and not swapped by the Right orientation.
		Bitmap still = solid(60, 80, Color.BLUE);
		frag.getViewById(R.id.lsq_overlayButton).performClick();
		pick(frag, 1);
		// A second tap on the same overlay clears it, so the first shot is taken with no overlay.
		pick(frag, 1);
		Bitmap plain = shoot(frag, still, ImageOrientation.Right);
		assertEquals(120, plain.getWidth());
		assertEquals(160, plain.getHeight());
		assertTrue(near(Color.BLUE, plain.getPixel(4, 4)));

		// A third tap shows overlay 1 again for the merged shot.
		pick(frag, 1);
		// The overlay's corner pixel is expected at the saved image's corner once merged.
		int border = ((BitmapDrawable) CameraFrag.overlayView.getDrawable()).getBitmap().getPixel(0, 0);
		Bitmap merged = shoot(frag, still, ImageOrientation.Right);
		assertEquals(120, merged.getWidth());
		assertEquals(160, merged.getHeight());
		assertTrue(near(border, merged.getPixel(4, 4)));
		// The corner takes the overlay's border while the centre stays blue, so the overlay is
		// drawn over the still and does not replace it.
		assertTrue(near(Color.BLUE, merged.getPixel(60, 80)));
	}

	@Test
	public void overlayPanelListsTheOverlaysAndATapShowsOrClearsOne() throws Exception {
		CameraFrag frag = open();
		View button = frag.getViewById(R.id.lsq_overlayButton);
		button.performClick();
		// The overlay button opens the shared panel on flipper child 1; the filter button uses
		// child 0.
		assertTrue(frag.filterView.isShown());
		assertEquals(1, frag.viewFlipper.getDisplayedChild());
		assertEquals(86, ((ViewGroup) frag.overlayList.getChildAt(0)).getChildCount());
		await(() -> thumbsLoaded(frag));

		pick(frag, 5);
		assertTrue(CameraFrag.overlayView.isShown() && CameraFrag.overlayView.getDrawable() != null);
		// Tapping the overlay that is shown hides it, another one shows, and item 0 hides whatever
		// is shown.
		pick(frag, 5);
		assertFalse(CameraFrag.overlayView.isShown());
		pick(frag, 7);
		assertTrue(CameraFrag.overlayView.isShown());
		pick(frag, 0);
		assertFalse(CameraFrag.overlayView.isShown());
		// A second tap on the same button closes the panel.
		button.performClick();
		assertFalse(frag.filterView.isShown());
	}

	@Test
	public void filterButtonOpensThePanelAndTheButtonOrBackClosesIt() {
		CameraFrag frag = open();
		View button = frag.getViewById(R.id.lsq_filterButton);
		button.performClick();
		assertTrue(frag.filterView.isShown());
		assertEquals(0, frag.viewFlipper.getDisplayedChild());
		button.performClick();
		assertFalse(frag.filterView.isShown());
		button.performClick();
		// With the panel open, back only closes the panel and the camera activity keeps running.
		frag.getActivity().onBackPressed();
		assertFalse(frag.filterView.isShown());
		assertFalse(frag.getActivity().isFinishing());
	}

	@Test
	public void backTwiceLeavesTheCameraAndTheApp() {
		CameraFrag frag = open();
		TuFragmentActivity camera = (TuFragmentActivity) frag.getActivity();
		// The first back only shows the toast.
		camera.onBackPressed();
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		// Moves the looper clock on by 1.3 s, which the assertions below still treat as a quick
		// second press.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		camera.onBackPressed();
		// Back on the activity a second time only toasts again; it does not finish.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(camera.isFinishing());
		// The fragment leaves the camera itself on the second quick press.
		assertTrue(frag.onBackPressed());
		assertTrue(camera.isFinishing());
		// MainActivity must finish when it comes back after the camera has finished.
		main.pause().resume();
		assertTrue(main.get().isFinishing());
	}

	@Test
	public void qualitySettingScalesTheShot() throws Exception {
		CameraFrag frag = open();
		// Parallel arrays: QUANLITY 0, 1, 2 and 3 scale by 1, 1.5, 2 and 3, and 7 falls back to 1;
		// with 1, a 20 by 10 still saves as 30 by 15.
		int[] picks = { 0, 1, 2, 3, 7 };
		float[] scales = { 1, 1.5f, 2, 3, 1 };
		for (int i = 0; i < picks.length; i++) {
			// The fragment is not reopened, so the quality has to be read again on each capture.
			prefs.putInt("QUANLITY", picks[i]);
			Bitmap saved = shoot(frag, solid(20, 10, Color.BLUE), ImageOrientation.Up);
			assertEquals((int) (20 * scales[i]), saved.getWidth());
			assertEquals((int) (10 * scales[i]), saved.getHeight());
		}
	}

	@Test
	public void overlayIsTurnedToTheShotsOrientation() throws Exception {
		CameraFrag frag = open();
		// Quality 0 keeps the 20 by 20 still unscaled, so (4,4) lies in the top-left and (15,4) in
		// the top-right.
		prefs.putInt("QUANLITY", 0);
		Bitmap overlay = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		// Only rows 0 to 9 turn red; the lower half stays transparent.
		canvas.clipRect(0, 0, 20, 10);
		canvas.drawColor(Color.RED);
		CameraFrag.overlayView.setImageBitmap(overlay);
		CameraFrag.overlayView.setVisibility(View.VISIBLE);
		// the overlay is drawn for 90 degrees; its red top half ends up top, left, right or bottom
		ImageOrientation[] orientations = { ImageOrientation.Right, ImageOrientation.Up, ImageOrientation.Down, ImageOrientation.Left };
		boolean[][] redTopLeftAndRight = { { true, true }, { true, false }, { false, true }, { false, false } };
		for (int i = 0; i < orientations.length; i++) {
			// The overlay view stays the same for all four shots; only the still's orientation
			// changes.
			Bitmap saved = shoot(frag, solid(20, 20, Color.BLUE), orientations[i]);
			assertEquals(redTopLeftAndRight[i][0], near(Color.RED, saved.getPixel(4, 4)));
			assertEquals(redTopLeftAndRight[i][1], near(Color.RED, saved.getPixel(15, 4)));
		}
	}

	@Test
	public void thumbnailsTurnToTheAlternateHostAfterElevenFailures() throws Exception {
		// Only the main host is broken; the alternate host still serves, so every thumbnail loads
		// in the end.
		ConfigApp.PHOTO_HOST = host + "none/";
		CameraFrag frag = open();
		frag.getViewById(R.id.lsq_overlayButton).performClick();
		await(() -> thumbsLoaded(frag));
		CameraFrag.HLAdapter adapter = (CameraFrag.HLAdapter) frag.overlayList.getAdapter();
		// Once the fallback has happened, the adapter reports loadingCount 11 and fastLoad false.
		assertEquals(11, adapter.loadingCount);
		assertFalse(adapter.fastLoad);
		// now the alternate thumbnail, already in memory, is asked for at once
		assertTrue(loaded(adapter.getView(5, null, frag.overlayList)));
	}
}
