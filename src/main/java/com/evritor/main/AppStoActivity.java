/*
 * Shows a grid of apps loaded through AppCommon and opens the one tapped. onCreate shows a
 * progress bar and starts AdvandAsync. Its a() override loads the ObjAppControler. Its a(Object)
 * override stores the app list in the shared apps field, attaches LEAdapter to the grid only when
 * that list is non-empty, and hides the progress bar. LEAdapter reads apps directly for its count
 * and rows, and onResume refreshes it so that install state is checked again.
 */
package com.evritor.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evritor.appstore.AInstall;
import com.evritor.appstore.AppCommon;
import com.evritor.appstore.ObjAppControler;
import com.evritor.appstore.ObjApps;
import com.evritor.collagelibs.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;
import net.sjava.advancedasynctask.QueuePriority;
import net.sjava.advancedasynctask.ThreadPriority;

public class AppStoActivity extends Activity {
	private GridView gridView;
	private ObjAppControler appController;
	/**
	 * Null until the task result arrives, and stays null if the controller comes back null; the
	 * adapter and the click listener both index it by position.
	 */
	List<ObjApps> apps;
	private LEAdapter adapter;
	private ProgressBar progressBar;

	public class LEAdapter extends BaseAdapter {
		private LayoutInflater inflater = null;
		private ViewHolder holder;

		class ViewHolder {
			TextView name;
			ImageView image,badge;
			View overlay;
		}

		public LEAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Zero while apps is null or empty, so the grid draws nothing before the list is
			// loaded or when it is empty.
			if (apps != null && apps.size() != 0)
				return apps.size();
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is offered; otherwise the ViewHolder
			// kept in its tag is reused, so findViewById runs once per row view.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_appstore, null);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.img);
				holder.badge = (ImageView) convertView.findViewById(R.id.imageView1);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.overlay = convertView.findViewById(R.id.view1);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
		
			ObjApps app = apps.get(position);
			
			Picasso.with(getBaseContext()).load(app.getIcon())
			.placeholder(R.color.greywhite)
			.into(holder.image);
			
			holder.name.setText(app.getName());
			// Checked on every bind, which is why refreshing the adapter in onResume brings the
			// highlights up to date.
			boolean installed = AInstall.isInstalled(AppStoActivity.this,
					app.getPackageName());

			// highlight apps with a high level that are not installed yet
			if (app.getLevel() >= 2 && !installed) {
				holder.overlay.setVisibility(View.VISIBLE);
				holder.name.setTextColor(Color.parseColor("#3060b3"));
				holder.badge.setBackgroundResource(R.drawable.ico_hot);
			}else {
				// Each field set in the highlighted branch is reset here, since a recycled view
				// may still carry the highlight of another app.
				holder.overlay.setVisibility(View.INVISIBLE);
				holder.name.setTextColor(getResources().getColor(R.color.black2));
				holder.badge.setBackgroundResource(R.drawable.none);
			}

			return convertView;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app);
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.VISIBLE);
		// The bar stays visible until the task's result handler hides it.
		new AdvandAsync(this, new AdvancedAsyncTaskCancelTimer()).a(AdvancedAsyncTask.b(), new String[]{""});
	}
	
	public class AdvandAsync extends AdvancedAsyncTask {

		Activity activity;

		@Override
		protected final Object a() {
			return new AppCommon().loadAppControler(activity);
		}

		@Override
		protected final void a(Object result) {
			appController = (ObjAppControler) result;
			if (appController != null) {
				apps = appController.getApps(AppStoActivity.this);
			}
			// The grid is looked up only here; with no apps it gets no adapter or click listener,
			// and adapter stays null.
			gridView = (GridView) findViewById(R.id.lvItem);
			if (apps != null && apps.size() != 0) {
				adapter = new LEAdapter(AppStoActivity.this);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> a, View v,
							int position, long id) {
						// The click position indexes apps directly, which is the same list the
						// adapter counts.
						html.openApp(AppStoActivity.this, apps.get(position)
								.getPackageName());
					}
				});
			}
			// Hidden whether or not any apps were loaded.
			progressBar.setVisibility(View.GONE);
					
		}

		public AdvandAsync(Activity activity,
				AdvancedAsyncTaskCancelTimer cancelTimer) {
			super(QueuePriority.HIGH, ThreadPriority.HIGH, cancelTimer);

			// Handed to AppCommon by a() to load the controller.
			this.activity = activity;
		}
	}

	@Override
	protected void onResume() {
		// Skipped while loading has not finished, or when it found no apps.
		if (adapter != null) 
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	public void onBackClick(View v) {
		finish();
	}

}
