package com.evritor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

// SKELETON
public class NumberProgressBar extends ProgressBar {
	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
