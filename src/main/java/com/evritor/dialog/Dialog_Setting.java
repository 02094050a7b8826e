/*
 * Shows a settings dialog that loads picture quality, camera style and three on/off options from
 * SharePref into its radio buttons and check boxes. Each change is written back to SharePref as
 * soon as the user makes it. Because of that, the OK button only notifies the ReadyListener before
 * dismissing, and closing by touching outside keeps the same stored values but skips onReady.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evritor.cameraeffects.R;
import com.evritor.funtion.SharePref;

public class Dialog_Setting extends Dialog{
	private Activity activity;
	/**
	 * Called only from the OK button; it may be null, in which case OK just dismisses.
	 */
	ReadyListener listener;
	SharePref sharePref;
	public Dialog_Setting(Activity activity,ReadyListener listener) {
		super(activity,R.style.DialogTheme);
		this.activity=activity;
		this.listener=listener;
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setting);
		android.view.WindowManager.LayoutParams layoutParams =getWindow().getAttributes();
		layoutParams.dimAmount=0.9f;
		getWindow().setAttributes(layoutParams);
		setCanceledOnTouchOutside(true);
		// Built in onCreate rather than in the constructor, so it exists only after onCreate has
		// run; every listener below uses it.
		sharePref=new SharePref(activity);
		Button btnOk=(Button)findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null)listener.onReady();
				dismiss();
			}
		});
		
		// picture quality
		RadioGroup radioGroup1=(RadioGroup)findViewById(R.id.radioGroup1);
		RadioButton r0=(RadioButton)findViewById(R.id.radio0);
		RadioButton r1=(RadioButton)findViewById(R.id.radio1);
		RadioButton r2=(RadioButton)findViewById(R.id.radio2);
		RadioButton r3=(RadioButton)findViewById(R.id.radio3);

		// Quality is stored as the index 0 to 3 of the checked button, and 2 is the read's second
		// argument; a stored value outside 0 to 3 leaves no button checked.
		int lv = sharePref.getInt("QUANLITY", 2);
		if(lv==0)r0.setChecked(true);
		else
			if(lv==1)r1.setChecked(true);
			else
				if(lv==2)r2.setChecked(true);
				else
					if(lv==3)r3.setChecked(true);
		// Attached after the stored value is restored, so restoring does not write it back; each
		// branch maps a button id to its index, e.g. checking radio3 stores 3.
		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==R.id.radio0)sharePref.putInt("QUANLITY", 0);
				if(checkedId==R.id.radio1)sharePref.putInt("QUANLITY", 1);
				if(checkedId==R.id.radio2)sharePref.putInt("QUANLITY", 2);
				if(checkedId==R.id.radio3)sharePref.putInt("QUANLITY", 3);
			}
		});
		// camera style
		RadioGroup radioGroup2 = (RadioGroup)findViewById(R.id.rg2);
		RadioButton cam0 = (RadioButton)findViewById(R.id.cam0);
		RadioButton cam1 = (RadioButton)findViewById(R.id.cam1);
		// Camera style reuses lv and follows the same index scheme with 0 and 1, with 0 as the
		// read's second argument.
		lv = sharePref.getInt("CAM_STYLE", 0);
		if(lv==0)cam0.setChecked(true);
		else
		if(lv==1)cam1.setChecked(true);
		radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==R.id.cam0)sharePref.putInt("CAM_STYLE", 0);
				if(checkedId==R.id.cam1)sharePref.putInt("CAM_STYLE", 1);
			}
		});
		CheckBox checkbox=(CheckBox)findViewById(R.id.cb1);
		// Each check box is set before its listener is attached, for the same reason as the radio
		// groups; true is the second argument of all three reads.
		checkbox.setChecked(sharePref.getBoolean("CAPTURESOUND",true));
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				sharePref.putBoolean("CAPTURESOUND", isChecked);
			}
		});
		// Reusing the variable is harmless because each listener stays attached to the view it was
		// set on.
		checkbox=(CheckBox)findViewById(R.id.cb2);
		checkbox.setChecked(sharePref.getBoolean("KEY_LongTouchCapture",true));
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				sharePref.putBoolean("KEY_LongTouchCapture", isChecked);
			}
		});
		checkbox=(CheckBox)findViewById(R.id.cb3);
		checkbox.setChecked(sharePref.getBoolean("KEY_FaceDetection",true));
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				sharePref.putBoolean("KEY_FaceDetection", isChecked);
			}
		});
		this.setCanceledOnTouchOutside(true);
	}
	 
	 
	
	 
	public interface ReadyListener {
	
		public void onReady();
	}

}
