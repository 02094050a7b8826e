/*
 * Serves the array's items by index. The array is held, not copied, so changes to it show on the
 * next draw, and a null element throws when its toString is called.
 */
package com.evritor.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter over an array; each item shows as its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		return items[index].toString();
	}
}
