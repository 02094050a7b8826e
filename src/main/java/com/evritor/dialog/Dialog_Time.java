/*
 * Shows a date-and-time picker made of five wheels (month, year, day, hour and minute) that start
 * at the given Calendar. On OK it passes the chosen moment to the ReadyListener as a new
 * GregorianCalendar with seconds set to zero. Changes to month or year call updateDays, which
 * rebuilds the day wheel's adapter so its length matches the selected month. The two inner
 * adapters draw one preset index in the accent colour, and the Today button moves every wheel to
 * the current time.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.cameraeffects.R;
import com.evritor.wheel.OnWheelChangedListener;
import com.evritor.wheel.WheelView;
import com.evritor.wheel.adapters.ArrayWheelAdapter;
import com.evritor.wheel.adapters.NumericWheelAdapter;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Dialog_Time extends Dialog{
	private Activity activity;
	private int highlightColor = 0xFFCB5D00;
	private int textGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
	WheelView monthWheel ;
	WheelView yearWheel;
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minuteWheel;
	/**
	 * Read only in onCreate to place the wheels; the Today button replaces it with the current
	 * time.
	 */
	Calendar calendar;
	ReadyListener listener;
	 
	public Dialog_Time(Activity activity, Calendar calendar,ReadyListener listener) {
		super(activity,R.style.DialogTheme);
		this.activity=activity;
		this.calendar=calendar;
		this.listener=listener;
	}
	 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_wheeltime);
		android.view.WindowManager.LayoutParams layoutParams =getWindow().getAttributes();
		layoutParams.dimAmount=0.9f;
		getWindow().setAttributes(layoutParams);
		Button btnToDay=(Button)findViewById(R.id.btnToDay);
		btnToDay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				calendar=Calendar.getInstance();
				monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
				// The year wheel starts 20 years before the given year, so the index is today's
				// year minus the first item's text; e.g. if the first item is Y−20 and today is
				// Y+3, the index is 23.
				yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - Integer.parseInt(yearWheel.getViewAdapter().getItemText(0).toString()));
				dayWheel.setCurrentItem(calendar.get(Calendar.DATE)-1);
				hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
				minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
			}
		});
		Button btnOk=(Button)findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Year and day are read back from the item text because their wheels do not start
				// at 0. Month, hour and minute use the index directly: month index 0 is January,
				// as GregorianCalendar expects, and the hour and minute wheels start at 0.
				int year=Integer.valueOf(yearWheel.getViewAdapter().getItemText(yearWheel.getCurrentItem()).toString());
				int day=Integer.valueOf(dayWheel.getViewAdapter().getItemText(dayWheel.getCurrentItem()).toString());
				// Here listener is the ReadyListener field, not the wheel listener further down,
				// because that local variable is declared after this handler.
				listener.onDateSelected(new GregorianCalendar(year,
						monthWheel.getCurrentItem(),
						day,
						hourWheel.getCurrentItem(),
						minuteWheel.getCurrentItem(),
						0));
				dismiss();
			}
		});
		Button btnClose=(Button)findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		monthWheel = (WheelView)findViewById(R.id.wmouth);
		yearWheel=(WheelView)findViewById(R.id.wyear);
		dayWheel=(WheelView)findViewById(R.id.wday);
		hourWheel = (WheelView)findViewById(R.id.wHours);
		minuteWheel = (WheelView)findViewById(R.id.wMinute);
		yearWheel.setVisibleItems(6);
		dayWheel.setVisibleItems(6);
		monthWheel.setVisibleItems(6);
		hourWheel.setVisibleItems(3);
		minuteWheel.setVisibleItems(3);
		
		// Only month and year get this listener, since hour and minute do not change how many days
		// the month has.
		OnWheelChangedListener listener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(yearWheel, monthWheel, dayWheel);
            }
        };
        int curMonth = calendar.get(Calendar.MONTH);
		String months[] = new String[] {activity.getString(R.string.January), activity.getString(R.string.February), activity.getString(R.string.March), activity.getString(R.string.April),
                                        activity.getString(R.string.May), activity.getString(R.string.June), activity.getString(R.string.July), activity.getString(R.string.August),
                                        activity.getString(R.string.September), activity.getString(R.string.October), activity.getString(R.string.November), activity.getString(R.string.December)};
		monthWheel.setViewAdapter(new DateArrayAdapter(activity, months, curMonth));
		monthWheel.setCurrentItem(curMonth);
		monthWheel.addChangingListener(listener);
		// years range from 20 before to 50 after the given year; index 20 is the given year
		int curYear = calendar.get(Calendar.YEAR);
		// The last argument is an index to highlight, not a value; 20 marks the given year inside
		// the range.
		yearWheel.setViewAdapter(new DateNumericAdapter(activity, curYear - 20, curYear + 50, 20));
		
		yearWheel.setCurrentItem(20);
		yearWheel.addChangingListener(listener);
		int curHour=calendar.get(Calendar.HOUR_OF_DAY);
		// The hour and minute wheels start at 0, so the current value is also the index to select
		// and to highlight.
		hourWheel.setViewAdapter(new DateNumericAdapter(activity, 0, 23, curHour));
		hourWheel.setCurrentItem(curHour);
		int curMinute=calendar.get(Calendar.MINUTE);
		minuteWheel.setViewAdapter(new DateNumericAdapter(activity, 0, 59, curMinute));
		minuteWheel.setCurrentItem(curMinute);
		// updateDays must run before the day is selected because it installs the day wheel's
		// adapter; the day of month is 1-based while the index is 0-based.
		updateDays(yearWheel, monthWheel, dayWheel);
		dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);

		this.setCanceledOnTouchOutside(true);
		
	}
	 
	/**
     * Updates day wheel. Sets max days according to selected month and year
     */
    final void updateDays(WheelView year, WheelView month, WheelView day) {
        // A fresh current-time Calendar that shadows the field, so the highlighted day is today's
        // day of month, not the day given to the dialog.
        Calendar calendar = Calendar.getInstance();

        // Building the first day of the selected month and asking for its actual maximum gives the
        // month's length, e.g. 29 for February in a leap year.
        int maxDays = new GregorianCalendar(Integer.parseInt(year.getViewAdapter().getItemText(year.getCurrentItem()).toString()), month.getCurrentItem(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setViewAdapter(new DateNumericAdapter(activity, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
        // Keeps the selection inside the new length: index 30 (day 31) gives min(30, 31) = 30, so
        // index 29, after switching to a 30-day month.
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.setCurrentItem(curDay - 1, true);
    }
	
	
	/**
	 * A numeric wheel adapter that draws the item at selectedItem in highlightColor and sets a
	 * sans-serif typeface and the shared centred gravity.
	 */
	private class DateNumericAdapter extends NumericWheelAdapter {
        // Index of current item
        int currentItem;
        // Index of item to be highlighted
        int selectedItem;
        
        public DateNumericAdapter(Context context, int minValue, int maxValue, int selectedItem) {
            super(context, minValue, maxValue);
            this.selectedItem = selectedItem;
        	
        	setTextGravity(textGravity);
        }

        @Override
        public final CharSequence getItemText(int index) {
            return super.getItemText(index);
        }
        
        @Override
        protected final void configureTextView(TextView view) {
            super.configureTextView(view);
            // currentItem holds the index that getItemView stored just before delegating to the
            // superclass, so this check compares the item being drawn.
            if (currentItem == selectedItem) {
                view.setTextColor(highlightColor);
            }
            view.setTypeface(Typeface.SANS_SERIF);
        }
        
        @Override
        public final View getItemView(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            return super.getItemView(index, cachedView, parent);
        }
    }
	
	/**
	 * Gives the month names the same highlighting as DateNumericAdapter, using a fixed array of
	 * strings.
	 */
	private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        // Index of current item
        int currentItem;
        // Index of item to be highlighted
        int selectedItem;
        
        public DateArrayAdapter(Context context, String[] items, int selectedItem) {
            super(context, items);
            this.selectedItem = selectedItem;
            
            setTextGravity(textGravity);
        }

        @Override
        protected final void configureTextView(TextView view) {
            super.configureTextView(view);
            if (currentItem == selectedItem) {
                view.setTextColor(highlightColor);
            }
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public final View getItemView(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            return super.getItemView(index, cachedView, parent);
        }
    }
	
	
	/**
	 * Called only by the OK button; Today and close never call it.
	 */
	public interface ReadyListener {
	
		public void onDateSelected(Calendar date);
	}

}
