/*
 * Maps each index to minValue plus the index, shown as decimal text.
 */
package com.evritor.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter over the numbers minValue to maxValue; index 0 is minValue.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private final int minValue;
	private final int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		// Both ends are included: 1 to 12 gives 12 items, with index 0 showing 1 and index 11
		// showing 12. A max below min gives a count of zero or less.
		return maxValue - minValue + 1;
	}

	public CharSequence getItemText(int index) {
		return Integer.toString(minValue + index);
	}
}
