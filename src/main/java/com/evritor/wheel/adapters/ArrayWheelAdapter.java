package com.evritor.wheel.adapters;

import android.content.Context;

// SKELETON
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	public ArrayWheelAdapter(Context context, T[] items) { super(context); }
	public int getItemsCount() { return 0; }
	public CharSequence getItemText(int index) { return null; }
}
