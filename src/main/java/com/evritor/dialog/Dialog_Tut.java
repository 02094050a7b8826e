/*
 * Shows a fully dimmed tutorial dialog with one fixed image and text, taking its theme, layout and
 * view ids from the collage library's resources; the close button and a touch outside both dismiss
 * it.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.cameraeffects.R;
import com.evritor.view.ScaleImageView;

public class Dialog_Tut extends Dialog{
	/**
	 * These fixed fields are read only in onCreate, so other content has to be set here before the
	 * dialog is created.
	 */
	int imageResId=R.drawable.tut1;
	int textResId=com.evritor.collagelibs.R.string.tutorial1;
	public Dialog_Tut(Activity activity) {
		super(activity,com.evritor.collagelibs.R.style.DialogTheme);
}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.evritor.collagelibs.R.layout.dialog_tut);
		android.view.WindowManager.LayoutParams layoutParams =getWindow().getAttributes();
		// A dim amount of 1 fully darkens the activity behind the dialog, where the other dialogs
		// use 0.9.
		layoutParams.dimAmount=1f;
		getWindow().setAttributes(layoutParams);
		 
			TextView textView1=(TextView)findViewById(com.evritor.collagelibs.R.id.textView1);
			textView1.setText(textResId);
			ScaleImageView img=(ScaleImageView)findViewById(com.evritor.collagelibs.R.id.img);
			img.setImageResource(imageResId);
		Button btnClose=(Button)findViewById(com.evritor.collagelibs.R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		this.setCanceledOnTouchOutside(true);
		
	}

}
