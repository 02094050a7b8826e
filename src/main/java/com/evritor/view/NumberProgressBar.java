/*
 * Draws the bar as usual, then writes the progress value followed by % centred over it, at 10 dp.
 * The text reads as a percentage when the bar's max is 100.
 */
package com.evritor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that writes its value as a percentage over the bar.
 */
public class NumberProgressBar extends ProgressBar {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(10 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Ascent is negative, so (height - ascent - descent) / 2 gives a baseline that centres the
		// glyphs vertically. Height 40, ascent -10 and descent 3 give 23.5.
		canvas.drawText(getProgress() + "%", getWidth() / 2f,
				(getHeight() - paint.ascent() - paint.descent()) / 2, paint);
	}
}
