package com.evritor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// SKELETON
public class ScaleImageView extends ImageView {
	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
