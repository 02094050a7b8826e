/*
 * Screen with two horizontal lists. The upper list holds three tiles: the overlay frames from
 * OverlayData, the saved photos built by SavedPhotoActivity.savedFuns, and the ad tile. The lower
 * list uses a single AdapterObj that is switched to whichever tile a position selects.
 */
package com.evritor.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evritor.adapters.AdapterFuns;
import com.evritor.adapters.AdapterObj;
import com.evritor.bean.ObjHLFuns;
import com.evritor.collagelibs.R;
import com.evritor.data.OverlayData;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.Arrays;
import java.util.List;

/**
 * A row of function tiles (the overlay frames, the saved photos and the ad slot) above the items
 * of the tile last tapped.
 */
public class FramesActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frames);
		// Type 0 marks the overlay tile; its items are the photos added on the next line.
		ObjHLFuns frames = new ObjHLFuns(getString(R.string.Frames), R.drawable.btn_overlay, 0, true);
		frames.getPhotos().addAll(OverlayData.getOverlayPhotos());
		// Arrays.asList gives a fixed-size list, and the saved photos are read only here, so shots
		// saved later appear only when this screen is created again.
		final List<ObjHLFuns> funs = Arrays.asList(frames, SavedPhotoActivity.savedFuns(this),
				new ObjHLFuns(null, -1, 9, true));

		final AdapterObj items = new AdapterObj(this);
		((HListView) findViewById(R.id.hlObj)).setAdapter(items);
		HListView tiles = (HListView) findViewById(R.id.hlFuns);
		tiles.setAdapter(new AdapterFuns(this, funs));
		tiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void a(View view, int position) {
				// The position indexes funs directly, so it relies on AdapterFuns keeping the
				// list's order.
				items.setCurrentFuns(funs.get(position));
			}
		});
	}
}
