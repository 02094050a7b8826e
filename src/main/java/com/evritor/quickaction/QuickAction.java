package com.evritor.quickaction;

import android.content.Context;
import android.view.View;

// SKELETON
public class QuickAction {
	public interface OnActionItemClickListener {
		void onItemClick(int pos);
	}

	public QuickAction(Context context) {
	}

	public void addActionItem(ActionItem item) {
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
	}

	public void show(View anchor) {
	}
}
