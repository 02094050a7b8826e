package com.evritor.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evritor.wheel.adapters.AbstractWheelTextAdapter;

// SKELETON
public class WheelView extends View {
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void setVisibleItems(int count) {}
	public void setViewAdapter(AbstractWheelTextAdapter adapter) {}
	public AbstractWheelTextAdapter getViewAdapter() { return null; }
	public int getCurrentItem() { return 0; }
	public void setCurrentItem(int index) {}
	public void setCurrentItem(int index, boolean animated) {}
	public void addChangingListener(OnWheelChangedListener listener) {}
}
