/*
 * Custom view that measures the first adapter item to fix a single item height, draws every item
 * whose band overlaps the view relative to the centred currentItem, and draws two grey lines
 * around the middle band. setCurrentItem clamps the index, notifies listeners and, when animated,
 * runs a ValueAnimator that eases offset back to zero. Touch moves call setCurrentItem without
 * animation once per whole item height dragged. An adapter must be set before setCurrentItem is
 * called.
 */
package com.evritor.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evritor.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel that draws its adapter's items with the current one in the middle between two
 * lines. Dragging turns it by whole items; each change of the current item is told to the
 * changing listeners.
 */
public class WheelView extends View {
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint linePaint = new Paint();
	/**
	 * setCurrentItem replaces its start and end values before each start.
	 */
	private final ValueAnimator turn = ValueAnimator.ofFloat(0, 0);
	private AbstractWheelTextAdapter adapter;
	/**
	 * Number of item heights the view asks for when measured.
	 */
	private int visibleItems = 5;
	private int currentItem;
	/**
	 * Set in onMeasure from item 0; it stays 0 until then, and drags do nothing while it is 0.
	 */
	private int itemHeight;
	// Shift of the drawn items while a turn is animated
	private float offset;
	/**
	 * Y of the last whole-item step rather than of the last touch, so fractions of an item carry
	 * across moves.
	 */
	private float dragY;
	// One item view, laid out and drawn in turn for each visible item
	private View itemView;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(Color.GRAY);
		turn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each animation frame stores the new shift and requests a redraw; the listener is
				// added only once, here.
				offset = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		// Only a new layout is requested, because the count changes the measured height.
		requestLayout();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public AbstractWheelTextAdapter getViewAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** Moves to index, kept within the items; animated turns the wheel there smoothly. */
	public void setCurrentItem(int index, boolean animated) {
		// With 10 items, 12 becomes 9 and -3 becomes 0. With no items the upper bound is -1, which
		// max turns into 0.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index == currentItem) {
			return;
		}
		int oldItem = currentItem;
		currentItem = index;
		// An animated turn starts where the old item is drawn and slides to the new one.
		offset = animated ? offset + (index - oldItem) * itemHeight : 0;
		turn.cancel();
		if (animated) {
			// Moving from 2 to 3 with itemHeight 40 and no turn running sets offset 40, so item 3
			// starts one row below the middle, where it already was, and slides up as offset falls
			// to 0.
			turn.setFloatValues(offset, 0);
			turn.start();
		}
		invalidate();
		// Listeners are called synchronously, in the order they were added, and only when the
		// index really changed; drag steps call them too.
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldItem, index);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private View layoutItem(int index, int width) {
		// The single itemView is rebound each time, so the returned view holds only the latest
		// item until the next call.
		itemView = adapter.getItemView(index, itemView, null);
		// The width is forced exactly and the height is left unspecified, so the measured height
		// is the item's natural height.
		itemView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemView.layout(0, 0, width, itemView.getMeasuredHeight());
		return itemView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Only item 0 sets the height, and every item is drawn at that height; with no adapter the
		// height is 0.
		itemHeight = adapter == null ? 0 : layoutItem(0, width).getMeasuredHeight();
		// resolveSize respects an exact or at-most parent height; items 40 tall with 5 visible and
		// an unspecified height give 200.
		setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		// top is the upper edge of the middle band; height 200 and itemHeight 40 give 80.
		float top = (getHeight() - itemHeight) / 2f;
		for (int i = 0; i < adapter.getItemsCount(); i++) {
			// With top 80, currentItem 3 and offset 0, item 1 lies at 0 and item 5 at 160; items
			// entirely outside the view are skipped.
			float y = top + (i - currentItem) * itemHeight + offset;
			if (y + itemHeight > 0 && y < getHeight()) {
				canvas.save();
				canvas.translate(0, y);
				// Each call rebinds the shared itemView to item i and lays it out before drawing
				// at the translated origin.
				layoutItem(i, getWidth()).draw(canvas);
				canvas.restore();
			}
		}
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && itemHeight > 0) {
			// Dragging up by a whole item brings the next item to the middle.
			int steps = (int) ((dragY - event.getY()) / itemHeight);
			// The cast truncates toward zero, so only whole items count and the rest carries over.
			// With itemHeight 40, a 100 px drag up gives 2 steps and moves dragY by 80, leaving
			// 20.
			dragY -= steps * itemHeight;
			setCurrentItem(currentItem + steps);
		}
		// Returning true claims every event, so this view receives the rest of the gesture.
		return true;
	}
}
