/*
 * Robolectric tests of AdapterObj and AdapterFuns that read back what the adapters produced: the
 * URI the ImageLoader was asked to load into a row's image, the colour filter on tile icons, and
 * the views and callbacks of the ad tile.
 */
package com.evritor.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.bean.ObjHLFuns;
import com.evritor.bean.ObjPhoto;
import com.evritor.bean.ObjSMS;
import com.evritor.collagelibs.R;
import com.evritor.data.ConfigApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.startapp.android.publish.nativead.NativeAdDetails;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	/**
	 * JUnit creates a new instance for each test method, so every test gets a fresh activity,
	 * items adapter and parent.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdapterObj items = new AdapterObj(activity);
	private final FrameLayout parent = new FrameLayout(activity);
	/**
	 * Image view of the last row built by asked; the retry test polls its loading URI.
	 */
	private ImageView image;

	/** Shows a tile of the type holding the item; returns the URI the loader asks for in row 0. */
	private String asked(int type, Object item) {
		ObjHLFuns funs = new ObjHLFuns(null, 0, type, true);
		if (item instanceof ObjPhoto) funs.getPhotos().add((ObjPhoto) item);
		if (item instanceof ObjSMS) funs.getSmsList().add((ObjSMS) item);
		if (item instanceof String) funs.getFilePaths().add((String) item);
		// A null item sets no tile at all, which the tests expect to give zero rows.
		items.setCurrentFuns(item == null ? null : funs);
		// Returning null for an empty list lets a test assert that a tile type ignores a given
		// kind of item.
		if (items.getCount() == 0) return null;
		// A null convert view makes the adapter build a fresh row on every call.
		image = items.getView(0, null, parent).findViewById(R.id.img);
		// The trailing underscore and size are cut, so p0_120x120 becomes p0 and the tests compare
		// bare URIs.
		return ImageLoader.getInstance().getLoadingUriForView(image).replaceFirst("_\\d+x\\d+$", "");
	}

	@Test
	public void itemsFollowTheTileType() {
		for (int type : new int[] { 0, 8, 10 })
			assertEquals("p" + type, asked(type, new ObjPhoto("p" + type)));
		assertEquals("drawable://" + R.drawable.none, asked(2, new ObjSMS(R.drawable.none)));
		assertEquals("drawable://" + R.drawable.tut1, asked(7, new ObjSMS(R.drawable.tut1)));
		assertEquals("file:///a.jpg", asked(1, "file:///a.jpg"));
		// A type 1 tile is expected to ignore photos, so it shows no row.
		assertNull(asked(1, new ObjPhoto("x")));
		assertNull(asked(0, null));
	}

	@Test
	public void photoRowsSwitchToTheAlternateUrlAfterRepeatedFailures() throws Exception {
		String host = ConfigApp.PHOTO_HOST, alt = ConfigApp.PHOTO_HOST_ALT;
		// Loads from these ports are expected to fail, so each row records a failure.
		ConfigApp.PHOTO_HOST = "http://localhost:1/";
		ConfigApp.PHOTO_HOST_ALT = "http://localhost:2/";
		ObjPhoto photo = new ObjPhoto("/t.png", "/p.png", "F");
		// Each of twelve new rows first asks for the main URL; the inner loop then waits for that
		// row to move to the alternate URL.
		for (int i = 0; i < 12; i++) {
			assertEquals(photo.getUrl(), asked(0, photo));
			// the row retries on the alternate URL once its failure is counted
			for (long end = System.currentTimeMillis() + 10000; !ImageLoader.getInstance()
					.getLoadingUriForView(image).startsWith(photo.getAltUrl()); Thread.sleep(20)) {
				// Each wait is capped at ten seconds; idling the main looper runs the callbacks
				// posted when a load fails.
				assertTrue(System.currentTimeMillis() < end);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// After the repeated failures, a new row is expected to ask for the alternate URL straight
		// away.
		assertEquals(photo.getAltUrl(), asked(0, photo));
		// The hosts are restored so later tests build URLs from the original values.
		ConfigApp.PHOTO_HOST = host;
		ConfigApp.PHOTO_HOST_ALT = alt;
	}

	@Test
	public void tilesFollowTheirKind() {
		final StringBuilder sent = new StringBuilder();
		// Four tiles: one active, one inactive, a type 9 tile with a drawable icon, and a type 9
		// tile with icon -1.
		AdapterFuns tiles = new AdapterFuns(activity, Arrays.asList(
				new ObjHLFuns("on", R.drawable.btn_overlay, 0, true),
				new ObjHLFuns("off", R.drawable.btn_gallery, 1, false),
				new ObjHLFuns(null, R.drawable.none, 9, true), new ObjHLFuns(null, -1, 9, true)));
		// The test sets nativeAd directly; its fake records impressions and clicks in sent, so
		// their order can be checked.
		tiles.nativeAd = new NativeAdDetails() {
			public String getImageUrl() { return null; }
			public String getTitle() { return "Ad"; }
			public void sendImpression(Context context) { sent.append("seen "); }
			public void sendClick(Context context) { sent.append("clicked"); }
		};
		// The ad row is built before the click, and the expected text requires its impression to
		// be recorded before the click.
		View ad = tiles.getView(3, null, parent);
		// An active tile's icon is expected to have no filter, and an inactive tile's icon a dark
		// grey multiply filter.
		assertNull(((ImageView) tiles.getView(0, null, parent).findViewById(R.id.icon)).getColorFilter());
		assertEquals(new PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY),
				((ImageView) tiles.getView(1, null, parent).findViewById(R.id.icon)).getColorFilter());
		// A type 9 tile with a real icon is expected to be a plain ImageView, while the one with
		// icon -1 gets the ad view and its title.
		assertTrue(tiles.getView(2, null, parent) instanceof ImageView);
		assertEquals("Ad", ((TextView) ad.findViewById(R.id.title)).getText().toString());
		ad.performClick();
		assertEquals("seen clicked", sent.toString());
	}
}
