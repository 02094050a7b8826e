/*
 * Builds a focusable PopupWindow around a vertical LinearLayout. addActionItem inflates one
 * TextView row per item and appends it, show drops the popup below an anchor, and a tap on a row
 * dismisses the popup before calling the listener with that row's action id. The listener must be
 * set before any row can be tapped.
 */
package com.evritor.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evritor.cameraeffects.R;

/**
 * Popup menu by an anchor view: a list of icon and title rows. A tap closes it and hands the
 * row's action id to the listener.
 */
public class QuickAction {
	public interface OnActionItemClickListener {
		void onItemClick(int pos);
	}

	private LinearLayout list;
	private PopupWindow popup;
	private OnActionItemClickListener listener;

	public QuickAction(Context context) {
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		// true makes the popup focusable, so it takes input while showing. The size wraps the
		// list, so it grows with each added row.
		popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void addActionItem(final ActionItem item) {
		// Inflating against the list with attachToRoot false gives the row the list's layout
		// params without adding it; addView below adds it.
		TextView row = (TextView) LayoutInflater.from(list.getContext()).inflate(R.layout.item_action, list, false);
		if (item.title != null) row.setText(item.title);
		else row.setText(item.titleRes);
		row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				// The listener gets actionId, not the row's position, whatever the parameter is
				// named; every title-only row passes 1.
				listener.onItemClick(item.actionId);
			}
		});
		list.addView(row);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public void show(View anchor) {
		popup.showAsDropDown(anchor);
	}
}
