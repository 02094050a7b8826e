package com.evritor.wheel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// SKELETON
public abstract class AbstractWheelTextAdapter {
	protected AbstractWheelTextAdapter(Context context) {}
	public abstract int getItemsCount();
	public abstract CharSequence getItemText(int index);
	public void setTextGravity(int gravity) {}
	protected void configureTextView(TextView view) {}
	public View getItemView(int index, View cachedView, ViewGroup parent) { return null; }
}
