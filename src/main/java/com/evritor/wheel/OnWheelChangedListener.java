/*
 * Callback that WheelView calls after its current item changes, with the old and new indexes.
 */
package com.evritor.wheel;

/**
 * Told of each change of a wheel's current item.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
