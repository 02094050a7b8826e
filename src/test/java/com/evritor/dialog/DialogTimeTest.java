/*
 * Drives the date-time dialog and the tutorial dialog inside a Robolectric activity and checks
 * what they show and hand back. Each Dialog_Time test goes through show(), which builds the dialog
 * around a GregorianCalendar, shows it and drains the main looper, and keeps the callback's
 * Calendar in chosen for the OK checks. Wheels are read back in two ways: as adapter text at the
 * current item, or by drawing them into a bitmap and probing rows for dark pixels.
 */
package com.evritor.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.cameraeffects.R;
import com.evritor.wheel.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DialogTimeTest {
	/**
	 * JUnit 4 makes a new instance for each test, so every test gets its own activity and chosen
	 * never carries over.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Set only by the dialog's callback, so it stays null until that callback runs.
	 */
	private Calendar chosen;

	private Dialog_Time show(int year, int month, int day, int hour, int minute) {
		Dialog_Time dialog = new Dialog_Time(activity, new GregorianCalendar(year, month, day, hour, minute), date -> chosen = date);
		dialog.show();
		// Runs what the show posted to the main thread before any view is read.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private static String text(WheelView wheel) {
		return wheel.getViewAdapter().getItemText(wheel.getCurrentItem()).toString();
	}

	@Test
	public void okHandsTheChosenMomentAfterADrag() {
		Dialog_Time dialog = show(2010, Calendar.MAY, 20, 13, 45);
		WheelView minutes = dialog.findViewById(R.id.wMinute);
		// Height of one row when three rows show; the drag below is measured in these rows.
		float item = minutes.getHeight() / 3f;
		// The press starts two rows down and moves to half a row above the top, a 2.5-row drag
		// upward with no ACTION_UP; the assertion expects this to move the minutes from 45 to 47.
		minutes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 2 * item, 0));
		minutes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, -0.5f * item, 0));
		dialog.findViewById(R.id.btnOk).performClick();
		// GregorianCalendar.equals compares the exact instant plus zone and week settings, so the
		// handed date must also have zero seconds and milliseconds.
		assertEquals(new GregorianCalendar(2010, Calendar.MAY, 20, 13, 47), chosen);
		assertFalse(dialog.isShowing());
	}

	/** Whether the rows of the item band centred on y hold any dark (text) pixel. */
	private static boolean inked(Bitmap drawn, int y, int itemHeight) {
		// Scans a band half an item tall across the full width; with an item of 40 and y of 100
		// that is rows 90 to 110.
		for (int row = y - itemHeight / 4; row <= y + itemHeight / 4; row++) {
			// A pixel counts as ink when red or blue is below 0xA0, so the white background never
			// does.
			for (int x = 0; x < drawn.getWidth(); x++) if (Color.red(drawn.getPixel(x, row)) < 0xA0 || Color.blue(drawn.getPixel(x, row)) < 0xA0) return true;
		}
		return false;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void wheelsDrawTheChosenItemsAndTheirNeighbours() {
		Dialog_Time dialog = show(2010, Calendar.MAY, 20, 13, 45);
		// wheels and visible are parallel: the date wheels are measured as six rows tall, the hour
		// and minute wheels as three.
		int[] wheels = {R.id.wyear, R.id.wmouth, R.id.wday, R.id.wHours, R.id.wMinute}, visible = {6, 6, 6, 3, 3};
		for (int i = 0; i < wheels.length; i++) {
			WheelView wheel = dialog.findViewById(wheels[i]);
			Bitmap drawn = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
			// White under the wheel, so only what the wheel draws can count as ink.
			drawn.eraseColor(Color.WHITE);
			wheel.draw(new Canvas(drawn));
			// For a 300 px wheel with six rows, item is 50 and the probes sit at 100, 150 and 200:
			// the chosen row and one neighbour on each side.
			int middle = wheel.getHeight() / 2, item = wheel.getHeight() / visible[i];
			for (int y : new int[] {middle - item, middle, middle + item}) assertTrue("wheel " + i + " at " + y, inked(drawn, y, item));
		}
	}

	@Test
	public void daysFollowMonthAndYear() {
		Dialog_Time dialog = show(2024, Calendar.JANUARY, 31, 8, 0);
		WheelView year = dialog.findViewById(R.id.wyear), month = dialog.findViewById(R.id.wmouth), day = dialog.findViewById(R.id.wday);
		assertEquals("31", text(day));
		// February of 2024 has 29 days, so the list shrinks and the day is clamped from 31 to 29.
		month.setCurrentItem(Calendar.FEBRUARY);
		assertEquals(29, day.getViewAdapter().getItemsCount());
		assertEquals("29", text(day));
		// The wheel is indexed by position, not by year: item 21 must read 2025, a common year, so
		// February drops to 28 and the day is clamped to 28.
		year.setCurrentItem(21);
		assertEquals("2025", text(year));
		assertEquals("28", text(day));
		// March widens the list to 31 again, but the day stays 28 and is not raised back.
		month.setCurrentItem(Calendar.MARCH);
		assertEquals(31, day.getViewAdapter().getItemsCount());
		assertEquals("28", text(day));
	}

	@Test
	public void todayJumpsToNow() {
		// Starting on 29 February 2012 means Today has to move every compared field.
		Dialog_Time dialog = show(2012, Calendar.FEBRUARY, 29, 0, 0);
		// Only year, month and day are compared, so the few milliseconds between this read and the
		// click do not matter unless they cross midnight.
		Calendar now = Calendar.getInstance();
		dialog.findViewById(R.id.btnToDay).performClick();
		dialog.findViewById(R.id.btnOk).performClick();
		assertEquals(now.get(Calendar.YEAR), chosen.get(Calendar.YEAR));
		assertEquals(now.get(Calendar.MONTH), chosen.get(Calendar.MONTH));
		assertEquals(now.get(Calendar.DATE), chosen.get(Calendar.DATE));
	}

	@Test
	public void tutorialShowsTextAndImageAndCloses() {
		Dialog_Tut dialog = new Dialog_Tut(activity);
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.tutorial1), ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		ImageView img = dialog.findViewById(R.id.img);
		assertNotNull(img.getDrawable());
		// The image must keep a 320:200 width-to-height ratio; with integer division a 320 px wide
		// image must be exactly 200 tall.
		assertEquals(img.getWidth() * 200 / 320, img.getHeight());
		dialog.findViewById(R.id.btnClose).performClick();
		assertFalse(dialog.isShowing());
	}
}
