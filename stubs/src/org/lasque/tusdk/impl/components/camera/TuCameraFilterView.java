// Stand-in for the camera SDK (TuSDK): the filter panel, hidden until shown, with a close button.
package org.lasque.tusdk.impl.components.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class TuCameraFilterView extends LinearLayout {
	private final Button closeButton;

	public TuCameraFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		closeButton = new Button(context);
		closeButton.setText("Close");
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setVisibility(GONE);
			}
		});
		addView(closeButton);
	}

	public void showGroupView() {
		setVisibility(VISIBLE);
	}

	public Button getCloseButton() {
		return closeButton;
	}
}
