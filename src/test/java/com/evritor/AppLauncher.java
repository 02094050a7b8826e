/*
 * Robolectric run of the launch path in which each step feeds the next: the intent that
 * MainActivity started builds the second activity, and that activity's fragment view supplies both
 * the printed tree and the image. NATIVE graphics mode makes drawing the view produce real pixels.
 */
package com.evritor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.evritor.data.ConfigApp;
import com.evritor.main.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photohost.PhotoHost;

/**
 * Starts the app as Android would, under Robolectric: declares the device's camera, starts the
 * photo host stand-in on the ports of ConfigApp, builds MainActivity and follows it into the
 * camera screen, then prints the screen's visible views and saves it as target/camera-screen.png.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		// The feature is set on the shadow package manager before any activity is built, so checks
		// made during startup already see a camera.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
		PhotoHost.start(URI.create(ConfigApp.PHOTO_HOST).getPort());
		PhotoHost.start(URI.create(ConfigApp.PHOTO_HOST_ALT).getPort());
		// setup() runs create, start, post-create, resume and visible, so MainActivity has already
		// called openCamera.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// getNextStartedActivity returns null if nothing was started, and the next line would then
		// throw NullPointerException.
		Intent started = shadowOf(main).getNextStartedActivity();
		System.out.println("MainActivity started " + started.getComponent().getClassName());
		TuFragmentActivity host = Robolectric.buildActivity(TuFragmentActivity.class, started).setup().get();
		View root = host.getFragment().getView();
		System.out.println("Camera screen (" + host.getFragment().getClass().getName() + "):");
		print(root, "  ");
		// The root must have a size after setup; a zero width or height makes createBitmap throw.
		Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(png));
		// The relative path resolves against the working directory, which under Maven is the
		// module root, so the file lands in its target folder.
		try (OutputStream out = new FileOutputStream("target/camera-screen.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/camera-screen.png (" + png.getWidth() + "x" + png.getHeight() + ")");
	}

	private static void print(View view, String indent) {
		// A view that is invisible or gone is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		// getResourceEntryName gives the id's short name; views with no id print their class name
		// only.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		System.out.println(indent + view.getClass().getSimpleName() + id);
		if (view instanceof ViewGroup) {
			// Each level down adds two spaces of indent.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
