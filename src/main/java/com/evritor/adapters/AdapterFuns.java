/*
 * Adapter that builds one row per ObjHLFuns item, in one of three layouts. The constructor starts
 * an asynchronous native-ad request. When ads arrive, the listener stores one of them in nativeAd
 * and redraws the list. getView picks the layout from the item: type 9 with iconRes -1 becomes an
 * ad row, showing the loaded ad or a fallback promotion of the configured app. Other type 9 items
 * show only an icon. Every other item shows an icon and a name. convertView is never reused, so
 * each call inflates a fresh row.
 */
package com.evritor.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.appstore.AInstall;
import com.evritor.appstore.AppConfig;
import com.evritor.bean.ObjHLFuns;
import com.evritor.collagelibs.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdapterFuns extends BaseAdapter {
    /**
     * Layouts used by getView for the non-ad rows: funLayoutId for ordinary items, spaLayoutId for
     * type 9 items that carry an icon.
     */
    int funLayoutId = R.layout.item_hl_fun;
    int spaLayoutId = R.layout.item_hl_spa;

    private Activity activity;
    private List<ObjHLFuns> funs = new ArrayList<>();

    /**
     * Square edge in pixels that function and ad icons are resized into, read once from the
     * iconfuntion dimension.
     */
    int iconSize;

    /**
     * Stays null until the first successful ad load, and is replaced on each later success.
     * getView checks it to choose between the ad and the fallback row.
     */
    NativeAdDetails nativeAd;
    /**
     * Last ad whose impression was sent. Comparing it by reference with nativeAd lets a newly
     * loaded ad get its own impression.
     */
    private NativeAdDetails reportedAd;

    public AdapterFuns(Activity activity,List<ObjHLFuns> funs) {
        this.activity = activity;
        this.funs = funs;
        iconSize = activity.getResources().getDimensionPixelOffset(R.dimen.iconfuntion);

        // Runs after activity is assigned, because loadNativeAd builds the ad request from it.
        loadNativeAd();
    }

    /**
     * Requests up to 3 native ads without automatic bitmap download. A failed load leaves any
     * earlier nativeAd in place.
     */
    public final void loadNativeAd() {
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                if (ads != null && ads.size() > 0) {
                    // Chooses one ad at random. With 3 ads, nextInt(3) returns an index from 0 to
                    // 2.
                    nativeAd = ads.get(new Random().nextInt(ads.size()));
                    // Redraws the list so an ad row already showing the fallback switches to the
                    // ad.
                    notifyDataSetChanged();
                }
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        };
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(3)
                .setAutoBitmapDownload(false)
                .setPrimaryImageSize(1)
                .setSecondaryImageSize(2),listener);
    }

    @Override
    public int getCount() {
        return funs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item object, so callers must read items from the list passed to the
        // constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;

        ObjHLFuns bean = funs.get(position);

        // Type 9 with iconRes -1 marks the ad slot. Type 9 with any other iconRes is an image-only
        // row.
        if(bean.getType()== 9){
            if(bean.getIconRes()==-1){
                v = activity.getLayoutInflater().inflate(R.layout.item_hl_ads,parent,false);
                ImageView icon = (ImageView) v.findViewById(R.id.icon);
                TextView title =(TextView) v.findViewById(R.id.title);

                if(nativeAd!=null){
                    // The row is built again on each scroll back and redraw, so each ad's
                    // impression is reported only once.
                    if (reportedAd != nativeAd) {
                        nativeAd.sendImpression(activity);
                        reportedAd = nativeAd;
                    }

                    Picasso.with(activity).load(nativeAd.getImageUrl()).priority(Picasso.Priority.LOW).resize(iconSize,iconSize).centerInside().fade(300L).into(icon);
                    title.setText(nativeAd.getTitle());

                    // The listener reads the nativeAd field when tapped, so the click is reported
                    // for whichever ad is current at that moment.
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nativeAd.sendClick(activity);
                        }
                    });
                }
                else{
                    // Fallback shown while no ad has loaded yet or after every load has failed.
                    // Tapping it installs the package from AppConfig.
                    icon.setImageResource(R.drawable.icon_z_camera);
                    title.setText(AppConfig.getAppName());

                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AInstall installer = new AInstall(activity);
                            installer.install(AppConfig.getAppPackage(), AppConfig.getAppPackage());
                        }
                    });
                }
            }
            else{
                v = activity.getLayoutInflater().inflate(spaLayoutId,parent,false);

                ImageView icon = (ImageView) v.findViewById(R.id.icon);
                // Image-only rows load the icon at its own size, without the resize used for the
                // other rows.
                Picasso.with(activity).load(bean.getIconRes()).into(icon);
            }
        }
        else {
            v = activity.getLayoutInflater().inflate(funLayoutId, parent, false);

            ImageView icon = (ImageView) v.findViewById(R.id.icon);
            TextView name = (TextView) v.findViewById(R.id.name);

            Picasso.with(activity).load(bean.getIconRes()).priority(Picasso.Priority.HIGH).resize(iconSize, iconSize).centerInside().fade(300L).into(icon);
            name.setText(bean.getName());

            // Inactive items keep their row but have the icon darkened by multiplying it with dark
            // gray.
            if(!bean.isActive()){
              icon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);
            }
        }
        return v;
    }
}
