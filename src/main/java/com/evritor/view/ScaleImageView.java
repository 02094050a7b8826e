/*
 * ImageView whose measured height follows its drawable's aspect ratio at the offered width.
 */
package com.evritor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that takes its full width and a height that keeps its image's aspect ratio.
 */
public class ScaleImageView extends ImageView {
	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable image = getDrawable();
		if (image == null || image.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer division rounds down: width 1080 with a 400x300 image gives 1080*300/400 = 810.
		// A missing drawable, or one with no intrinsic width, falls back to the normal measure,
		// which avoids dividing by zero.
		setMeasuredDimension(width, width * image.getIntrinsicHeight() / image.getIntrinsicWidth());
	}
}
