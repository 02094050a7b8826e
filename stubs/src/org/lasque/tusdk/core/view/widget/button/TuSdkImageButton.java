// Stand-in for the camera SDK (TuSDK): its image button.
package org.lasque.tusdk.core.view.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class TuSdkImageButton extends ImageButton {
	public TuSdkImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
