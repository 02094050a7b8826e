package com.evritor.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.evritor.adapters.AdapterObj;
import com.evritor.bean.ObjHLFuns;
import com.evritor.collagelibs.R;
import com.evritor.data.ConfigApp;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Grid of the photos saved in ConfigApp.APP_FOLDER, newest first.
 */
public class SavedPhotoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved_photo);
		AdapterObj adapter = new AdapterObj(this);
		adapter.setCurrentFuns(savedFuns(this));
		((GridView) findViewById(R.id.gvPhoto)).setAdapter(adapter);
	}

	/**
	 * The saved photos as a type 1 tile holding their file URIs, newest first. It is inactive when
	 * there are none.
	 */
	static ObjHLFuns savedFuns(Context context) {
		File[] files = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), ConfigApp.APP_FOLDER).listFiles();
		// listFiles returns null when the folder is missing or can't be read; an empty array is
		// used instead, so the tile comes out inactive with no paths.
		if (files == null) files = new File[0];
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// The arguments are swapped to put the newest first: times 200 and 100 sort as
				// 200, 100. Long.compare avoids the overflow that subtracting times could cause.
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
		ObjHLFuns funs = new ObjHLFuns(context.getString(R.string.SavedPhotos),
				R.drawable.btn_gallery, 1, files.length > 0);
		for (File file : files) funs.getFilePaths().add("file://" + file.getPath());
		return funs;
	}
}
