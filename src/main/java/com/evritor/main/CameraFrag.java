/*
 * Builds a camera screen on the tusdk camera fragment, wiring its toolbar buttons to other
 * screens, a filter and overlay panel, and a popup menu. The panel's view flipper shows filters as
 * child 0 and a horizontal overlay list as child 1; picking an overlay loads its image into
 * overlayView with Picasso. The activity and two views sit in public static fields shared by all
 * instances, set in loadView and cleared in onDestroy. A back press closes an open panel first;
 * otherwise it needs a second press within 1.2 seconds to finish the activity.
 */
package com.evritor.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.evritor.ads.MobicoreControl;
import com.evritor.appstore.AppCommon;
import com.evritor.bean.ObjPhoto;
import com.evritor.data.OverlayData;
import com.evritor.dialog.Dialog_About;
import com.evritor.dialog.Dialog_Setting;
import com.evritor.dialog.Dialog_Update;
import com.evritor.quickaction.ActionItem;
import com.evritor.quickaction.QuickAction;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.view.widget.button.TuSdkImageButton;
import org.lasque.tusdk.impl.components.camera.TuCameraFilterView;
import org.lasque.tusdk.impl.components.camera.TuCameraFragment;

public class CameraFrag extends TuCameraFragment {
	/**
	 * Every listener and the adapter use this as their context, so they rely on loadView having
	 * run and onDestroy not yet having cleared it.
	 */
	public static Activity activity;
	public static ImageView overlayView;
	public static TuSdkImageButton galleryButton;
	TuCameraFilterView filterView;
	ViewFlipper viewFlipper;
	HListView overlayList;
	/**
	 * Position of the overlay now shown, or -1 for none; each list click compares against it so
	 * that tapping the same item again hides the overlay.
	 */
	int selectedOverlay = -1;
	/**
	 * Set by the first back press and cleared 1200 ms later by clearExitPendingLater.
	 */
	boolean exitPending = false;
	/**
	 * Shared by all instances and possibly null; the settings dialog's ready callback is passed on
	 * to it.
	 */
	private static ReadyListener readyListener;
	
	public static interface ReadyListener {
		public void onReady();
	}
		
	public static void setReadyListener(ReadyListener readyListener) {
		CameraFrag.readyListener = readyListener;
	}

	public static int getLayoutId() {
		return com.evritor.cameraeffects.R.layout.camera_custom;
	}
	
	// Closes the filter panel, or requires a second BACK press within 1.2 s to exit
	@Override
	public boolean onBackPressed() {
		if (this.filterView.isShown()) {
			this.filterView.getCloseButton().performClick();
		} else {
			// A press that finds exitPending set, the second within 1.2 s, finishes the activity.
			if (exitPending) {
				CameraFrag.activity.finish();
	            MainActivity.isActive = false;
	            return true;
			} else {
				exitPending = true;
				Toast.makeText(CameraFrag.activity,
						"Please click BACK again to exit", Toast.LENGTH_SHORT).show();
				clearExitPendingLater();
			}
		}
		// Only the finishing press returns true; closing the panel and the first press both report
		// the back event as not handled.
		return false;
	}
	

	private void clearExitPendingLater() {
		// The no-argument Handler uses the calling thread's looper, so the reset runs on the same
		// thread that handles back presses and reads the flag.
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				exitPending = false;
			}
		};
		// After the delay the flag resets, so a later press counts as a first press again and
		// shows the toast once more.
		handler.postDelayed(runnable, 1200);
	}

	@Override
	protected void loadView(ViewGroup rootView) {
		super.loadView(rootView);

		// Stored before any listener is created, since all of them read it when they fire.
		CameraFrag.activity = getActivity();
		final boolean isTuSdkFree = true;
		if (isTuSdkFree)
			MobicoreControl.init();

		overlayView = (ImageView) rootView.findViewById(com.evritor.cameraeffects.R.id.overlaypanel);
		// Looked up through getViewById after super.loadView has built the fragment's views.
		filterView = (TuCameraFilterView) this.getViewById(org.lasque.tusdk.R.id.lsq_group_filter_view);
		viewFlipper = (ViewFlipper) rootView.findViewById(org.lasque.tusdk.R.id.viewFlipper1);

		//Gallery button
		galleryButton = (TuSdkImageButton) rootView.findViewById(com.evritor.cameraeffects.R.id.lsq_gallery);
		galleryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(CameraFrag.activity, SavedPhotoActivity.class);
				startActivity(i);
			}
		});
		
		//Filter button
		TuSdkImageButton filterButton =(TuSdkImageButton) getViewById(org.lasque.tusdk.R.id.lsq_filterButton) ;
		filterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One button toggles the panel; opening it always switches the flipper to the
				// filter child.
				if (!filterView.isShown()) {
					filterView.showGroupView();
					viewFlipper.setDisplayedChild(0);
				} else {
					filterView.getCloseButton().performClick();
				}
			}
		});
		
		TuSdkImageButton overlayButton =(TuSdkImageButton) rootView.findViewById(com.evritor.cameraeffects.R.id.lsq_overlayButton) ;
		overlayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!filterView.isShown()) {
					filterView.showGroupView();
					viewFlipper.setDisplayedChild(1);
					// The list, its adapter and the photo list are built once, on the first
					// opening, and then reused; clicks index into the same photos list the adapter
					// shows.
					if (overlayList == null) {
						overlayList = (HListView) rootView.findViewById(org.lasque.tusdk.R.id.hlOverlay);
						
						final List<ObjPhoto> photos = OverlayData.getOverlayPhotos();
						HLAdapter adapter = new HLAdapter(photos);
						overlayList.setAdapter(adapter);
						overlayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public final void a(final View view,final int position) {
								final ProgressBar bar = (ProgressBar) rootView.findViewById(org.lasque.tusdk.R.id.progressBar1) ;
								// Item 0 or the already selected item clears the overlay
								if (position == 0 || selectedOverlay == position) {
									bar.setVisibility(View.GONE);
									overlayView.setVisibility(View.GONE);
									selectedOverlay = -1;
								} else {
									// For example, tapping item 3 sets selectedOverlay to 3 and
									// shows both views; tapping 3 again takes the branch above,
									// hides them and resets it to -1.
									selectedOverlay = position;
									bar.setVisibility(View.VISIBLE);
									overlayView.setVisibility(View.VISIBLE);
									// Both Picasso outcomes hide the progress bar, so it does not
									// stay visible after a failed load.
									Picasso.with(CameraFrag.activity)
											.load(photos.get(position).getOverlayUrl())
											.into(overlayView, new Callback() {
												@Override
												public final void onSuccess() {
													bar.setVisibility(View.GONE);
												}
												@Override
												public final void onError() {
													bar.setVisibility(View.GONE);
												}
										});
									
								}
							}	
						});	
					}
						
				} else {
					filterView.getCloseButton().performClick();
				}
			}
		});
		
		//Collage button
		TuSdkImageButton photoEditButton = (TuSdkImageButton) rootView.findViewById(com.evritor.cameraeffects.R.id.lsq_collage);
		photoEditButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(CameraFrag.activity, FramesActivity.class);
				startActivity(i);
			}
		});

		//More button
		TuSdkImageButton moreButton = (TuSdkImageButton) rootView.findViewById(com.evritor.cameraeffects.R.id.lsq_more);
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(CameraFrag.activity, AppStoActivity.class);
				startActivity(i);
			}
		});
		
		//Menu button
		TuSdkImageButton menuButton = (TuSdkImageButton) rootView.findViewById(com.evritor.cameraeffects.R.id.lsq_menu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu and its items are rebuilt on every click of the menu button.
				QuickAction menuCamera = new QuickAction(CameraFrag.activity);
				
				ActionItem moreApp = new ActionItem(3, com.evritor.collagelibs.R.string.MoreApp, com.evritor.cameraeffects.R.drawable.i_moreapp);
				ActionItem about = new ActionItem(4, com.evritor.collagelibs.R.string.About, com.evritor.cameraeffects.R.drawable.i_home);
				ActionItem update = new ActionItem(5, com.evritor.cameraeffects.R.string.Update, com.evritor.cameraeffects.R.drawable.i_update);
				ActionItem rate = new ActionItem(6, com.evritor.collagelibs.R.string.Review, com.evritor.cameraeffects.R.drawable.i_rate);
				// Items are added in the order rate, update, more apps, about, setting; the switch
				// below matches the number QuickAction passes, and cases 3 to 6 equal the ids
				// given to the first four items here.
				ActionItem setting = new ActionItem("Setting");
				menuCamera.addActionItem(rate);
				menuCamera.addActionItem(update);
				menuCamera.addActionItem(moreApp);
				menuCamera.addActionItem(about);
				menuCamera.addActionItem(setting);

				menuCamera.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public final void onItemClick(int pos) {
						 
						switch (pos) {
							case 1:
								// The settings dialog's ready event is forwarded to the static
								// readyListener only when one has been set.
								Dialog_Setting settings = new Dialog_Setting(CameraFrag.activity, new Dialog_Setting.ReadyListener(){
									@Override
									public final void onReady() {
										if (readyListener != null) {
											readyListener.onReady();
										}
									}
								});
								settings.show();
								break;
							case 3:
								 
								Intent mIntent = new Intent(CameraFrag.activity, AppStoActivity.class);
								startActivity(mIntent);
								break;
							case 4:
								Dialog_About aboutDialog = new Dialog_About(CameraFrag.activity);
								aboutDialog.show();
								break;
							case 5:
								Dialog_Update updateDialog = new Dialog_Update(CameraFrag.activity);
								updateDialog.show();
								break;
							case 6:
								AppCommon.rateApp(CameraFrag.activity);
								break;
							default:
								break;
						}

					}
				});
				menuCamera.show(v);
			}
		});				
	}

	// The static fields are released with the screen that set them, so a destroyed screen and its
	// views are not kept. A newer camera screen that has already set them keeps its own.
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (CameraFrag.activity == getActivity()) {
			CameraFrag.activity = null;
			overlayView = null;
			galleryButton = null;
		}
	}
	

	

	
	public class HLAdapter extends BaseAdapter {
		private List<ObjPhoto> items  = new ArrayList<ObjPhoto>();
		/**
		 * Adapter-wide counters shared by all rows. While fastLoad holds, each failed thumbnail
		 * adds one and each success takes one away, down to zero. After 11 net failures the count
		 * is 11, so the next failure turns fastLoad off for good and nothing changes the count
		 * again.
		 */
		int loadingCount = 0;
		boolean fastLoad = true;
		int itemSize;
		public HLAdapter(List<ObjPhoto>  items) {
			this.items = items;
			Resources resources = CameraFrag.activity.getResources();
			// Square pixel size to which every thumbnail is resized.
			itemSize = resources.getDimensionPixelOffset(org.lasque.tusdk.R.dimen.h_itemoverlay);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			// Every row reports id 0, so ids cannot tell items apart.
			return 0;
		}

		class ViewHolder {
			ImageView imageView;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			// A recycled row already has its ViewHolder in its tag, so findViewById runs only for
			// newly inflated rows.
			if (view == null) {
				view = CameraFrag.activity.getLayoutInflater().inflate(com.evritor.cameraeffects.R.layout.item_overlay, viewGroup, false);
				holder = new ViewHolder();
				assert view != null;
				holder.imageView = (ImageView)view.findViewById(com.evritor.cameraeffects.R.id.img);
				view.setTag(holder);
			} else {
				holder = (ViewHolder)view.getTag();
			}
			final ObjPhoto photo = items.get(i);
			String url = photo.getThumbUrl();
			// After more than 10 failed loads, use the alternate thumbnail source directly
			if (loadingCount > 10 && !fastLoad) {
				url = photo.getAltThumbUrl();
			} 
			// The callback needs a final reference, and holder cannot be one because it is
			// assigned in two branches.
			final ViewHolder holderCopy = holder;
			Picasso.with(CameraFrag.activity).load(url).placeholder(com.evritor.collagelibs.R.drawable.progress_animation).resize(itemSize, itemSize).centerInside().into(holder.imageView, new Callback(){
				@Override
				public final void onSuccess() {
					if (fastLoad && loadingCount > 0) loadingCount--;
				}
				@Override
				public final void onError() {
					if (loadingCount > 10) fastLoad = false;
					if (fastLoad) {
						loadingCount++;
					}
					// Any failure retries with the alternate thumbnail. This load has no callback,
					// so its result leaves the counters as they are.
					Picasso.with(CameraFrag.activity).load(photo.getAltThumbUrl()).placeholder(com.evritor.collagelibs.R.drawable.progress_animation).resize(itemSize, itemSize).centerInside().into(holderCopy.imageView);
				}
			});
			return view;
		}
	}

}
