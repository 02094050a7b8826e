/*
 * Gives WheelView its item count and item views. Each view is a TextView created on first use and
 * then reused; on every call the subclass's text is set and the shared style applied. Subclasses
 * supply only getItemsCount and getItemText.
 */
package com.evritor.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the wheel adapters: gives the item count and each item as a TextView showing its text.
 */
public abstract class AbstractWheelTextAdapter {
	protected final Context context;
	/**
	 * Read at each configure call, so a change reaches a reused view the next time it is handed
	 * out.
	 */
	private int textGravity = Gravity.CENTER;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	public void setTextGravity(int gravity) {
		textGravity = gravity;
	}

	/** Sets the item style; runs on every view handed out, so a reused view gets it anew. */
	protected void configureTextView(TextView view) {
		view.setTextColor(Color.DKGRAY);
		// The single-argument setTextSize takes scaled pixels, so the size follows the user's font
		// scale.
		view.setTextSize(18);
		view.setGravity(textGravity);
		// One line, not setSingleLine(): WheelView draws items unattached, so a scrolled line never shows.
		view.setLines(1);
	}

	/** The item's TextView, reusing cachedView (one this adapter gave); parent may be null. */
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		TextView view = (TextView) cachedView;
		// A view is created only when none is passed, so WheelView's single cached view is built
		// once and then rebound.
		if (view == null) {
			view = new TextView(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		view.setText(getItemText(index));
		configureTextView(view);
		return view;
	}
}
