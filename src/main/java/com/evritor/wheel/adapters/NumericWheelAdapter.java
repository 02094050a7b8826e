package com.evritor.wheel.adapters;

import android.content.Context;

// SKELETON
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	public NumericWheelAdapter(Context context, int minValue, int maxValue) { super(context); }
	public int getItemsCount() { return 0; }
	public CharSequence getItemText(int index) { return null; }
}
