/*
 * Adapter that shows the images of whichever ObjHLFuns is currently selected. setCurrentFuns
 * copies that item's photos, SMS items or file paths into one of three local lists, chosen by
 * type, and redraws. getView reuses rows through ViewHolder and applies an optional background
 * resource. It then loads the image through the shared Universal Image Loader instance while a
 * progress bar tracks the download. Photo rows fall back to an alternate URL when a load fails. A
 * failure count shared by every row decides when later rows skip the primary URL entirely.
 * loadedUrls makes each image URI fade in only the first time it is shown.
 */
package com.evritor.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evritor.bean.ObjHLFuns;
import com.evritor.bean.ObjPhoto;
import com.evritor.bean.ObjSMS;
import com.evritor.collagelibs.R;
import com.evritor.view.NumberProgressBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class AdapterObj extends BaseAdapter {

    /**
     * Image URIs that have already faded in. It is appended to from the loading callbacks and
     * nothing here removes entries, so it grows by one entry per distinct URI displayed.
     */
    private final List<String> loadedUrls = Collections
            .synchronizedList(new LinkedList<String>());

    int itemLayoutId = R.layout.item_hl_obj;

    private Activity activity;

    /**
     * Local copies filled only by setCurrentFuns. getView and the getPhoto, getSms and getFilePath
     * accessors index these copies, not the source lists.
     */
    private List<ObjPhoto> photos = new ArrayList<ObjPhoto>();
    private List<String> filePaths = new ArrayList<String>();
    private List<ObjSMS> smsList = new ArrayList<ObjSMS>();
    private ObjHLFuns currentFuns;

    /**
     * Options shared by every displayImage call here: power-of-two downsampling, placeholder and
     * error drawables, memory and disk caching, EXIF orientation, and RGB_565 bitmaps.
     */
    public DisplayImageOptions displayOptions;

    /**
     * -111 means no background resource. getView then paints rows transparent, and resetBackground
     * restores this marker.
     */
    int backgroundRes = -111;
    public final void resetBackground() {
        this.backgroundRes = -111;
    }

    public final int getBackgroundRes() {
        return backgroundRes;
    }

    public final ObjHLFuns getCurrentFuns() {
        return currentFuns;
    }

    public final List<ObjSMS> getSmsList() {
        return smsList;
    }

    /**
     * Returns 0 when nothing is selected, the same value as photo type 0, so the result alone
     * cannot tell the two cases apart.
     */
    public final int getFunsType(){
        return currentFuns!=null?currentFuns.getType():0;
    }

    public AdapterObj(Activity activity) {
        this.activity = activity;
        // Initialises the process-wide ImageLoader singleton with a default configuration built
        // from this activity. The later displayImage calls depend on this.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this.activity).build();
        ImageLoader.getInstance().init(config);

        displayOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.drawable.none)
                .showImageForEmptyUri(R.drawable.bgimgloaderor)
                .showImageOnFail(R.drawable.bgimgloaderor).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // Types 0, 8 and 10 count photos, types 2 and 7 count SMS items, and type 1 counts file
        // paths. Anything else, or no selection, gives 0 rows. Sizes come from the source lists.
        // getView indexes the copies, so the two agree only while the source lists keep the size
        // they had at the last setCurrentFuns call.
        if( currentFuns!= null &&( currentFuns.getType() == 0 || currentFuns.getType() == 8 || currentFuns.getType() == 10 )){
            return currentFuns.getPhotos().size();
        }
        else if( currentFuns!= null&& (currentFuns.getType() == 2|| currentFuns.getType() == 7)){
            return currentFuns.getSmsList().size();
        }
        else if( currentFuns!= null&& currentFuns.getType() == 1){
            return currentFuns.getFilePaths().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Covers only types 0, 10, 2 and 1. Types 8 and 7 return null here even though they have
        // rows, so use getPhoto or getSms for those.
        if( currentFuns!= null&& currentFuns.getType() == 0){
            return photos.get(position);
        }
        else if( currentFuns!= null&& currentFuns.getType() == 10){
            return photos.get(position);
        }
        else if( currentFuns!= null&& currentFuns.getType() == 2){
            return smsList.get(position);
        }
        else if( currentFuns!= null&& currentFuns.getType() == 1){
            return filePaths.get(position);
        }
        return null;
    }

    /**
     * Returns null while the photo copy is empty, including when the selection is an SMS or
     * file-path type. Otherwise position must be within the list or get throws
     * IndexOutOfBoundsException. The same holds for getFilePath and getSms below.
     */
    public final ObjPhoto getPhoto(int position) {
        if( currentFuns!= null&& photos!= null&& photos.size() > 0){
            return photos.get(position);
        }
        return null;
    }

    public final String getFilePath(int position) {
        if( currentFuns!= null&& filePaths!= null&& filePaths.size() > 0){
            return filePaths.get(position);
        }
        return null;
    }

    public final ObjSMS getSms(int position) {
        if( currentFuns!= null&& smsList!= null&& smsList.size() > 0){
            return smsList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Cached child views, stored in the row's tag so a recycled row skips findViewById.
     */
    static class ViewHolder {
        ImageView image;
        NumberProgressBar progressBar;
    }

    /**
     * All three copies are cleared first, so nothing from the previous selection survives. For
     * example, switching from a type 0 item with 12 photos to a type 2 item with 5 SMS entries
     * leaves photos empty and smsList with 5 entries. Passing null leaves all three lists empty.
     */
    public final void setCurrentFuns(ObjHLFuns currentFuns) {
        photos.clear();
        smsList.clear();
        filePaths.clear();

        this.currentFuns = currentFuns;
        if (this.currentFuns != null && this.currentFuns.getType() == 0) {
            photos.addAll(this.currentFuns.getPhotos());
        }
        if (this.currentFuns != null && this.currentFuns.getType() == 10) {
            photos.addAll(this.currentFuns.getPhotos());
        }
        if (this.currentFuns != null && this.currentFuns.getType() == 8) {
            photos.addAll(this.currentFuns.getPhotos());
        }
        if (this.currentFuns != null && this.currentFuns.getType() == 2) {
            smsList.addAll(this.currentFuns.getSmsList());
        }
        if (this.currentFuns != null && this.currentFuns.getType() == 7) {
            smsList.addAll(this.currentFuns.getSmsList());
        }
        if (this.currentFuns != null && this.currentFuns.getType() == 1) {
            filePaths.addAll(this.currentFuns.getFilePaths());
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(itemLayoutId,
                    parent, false);
            holder = new ViewHolder();
            // Only checked when assertions are enabled.
            assert convertView != null;
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.progressBar = (NumberProgressBar) convertView
                    .findViewById(R.id.prbLoader);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every call because a recycled row still carries the background from its previous
        // use.
        if (backgroundRes != -111) {
            convertView.setBackgroundResource(backgroundRes);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Types 0, 8 and 10 all take this photo branch, which retries with the alternate URL on
        // failure.
        if (currentFuns != null && (currentFuns.getType() == 0 || currentFuns.getType() == 8 || currentFuns.getType() == 10)) {
            final ObjPhoto bean = photos.get(position);

            Random r = new Random();
            // Random starting value from 0 to 19 shown on the progress bar. Download progress
            // below it is ignored, so the bar does not jump back from that start.
            final int delay = r.nextInt(20);
            String url = bean.getUrl();
            // after too many failures, go straight to the alternate url
            if (failCount > 10 && useFirstUrl == false) {
                // Once useFirstUrl is false, every photo row starts with the alternate URL. A
                // failure there goes through onLoadingFailed and loads the same alternate URL
                // again.
                url = bean.getAltUrl();
            }
            ImageLoader.getInstance().displayImage(url, holder.image, displayOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            holder.progressBar.setProgress(delay);
                            holder.progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            holder.progressBar.setVisibility(View.GONE);
                            // Trace for failCount: at 10, a failure leaves useFirstUrl true and
                            // raises failCount to 11. The next failure finds 11 > 10 and sets
                            // useFirstUrl false. From then on, neither the increment nor the
                            // decrement below runs, so failCount stays at 11.
                            if (failCount > 10) {
                                useFirstUrl = false;
                            }
                            if (useFirstUrl)
                                failCount++;
                            // Retries into the same holder with the alternate URL. These nested
                            // callbacks only manage the progress bar and the fade, and leave
                            // failCount alone.
                            ImageLoader.getInstance().displayImage(bean.getAltUrl(),
                                    holder.image, displayOptions,
                                    new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingStarted(String imageUri,
                                                                     View view) {
                                            holder.progressBar.setProgress(delay);
                                            holder.progressBar
                                                    .setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri,
                                                                    View view, FailReason failReason) {
                                            holder.progressBar.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onLoadingComplete(String imageUri,
                                                                      View view, Bitmap loadedImage) {
                                            holder.progressBar.setVisibility(View.GONE);
                                            if (loadedImage != null) {
                                                // Fades in only on the first successful display of a
                                                // URI. Later displays, such as cache hits when
                                                // scrolling back, appear without animation.
                                                boolean firstDisplay = !loadedUrls
                                                        .contains(imageUri);
                                                if (firstDisplay) {
                                                    FadeInBitmapDisplayer.animate(holder.image,
                                                            300);
                                                    loadedUrls.add(imageUri);
                                                }
                                            }
                                        }
                                    }, new ImageLoadingProgressListener() {
                                        @Override
                                        public void onProgressUpdate(
                                                String imageUri, View view,
                                                int current, int total) {
                                            // Converts bytes to a percentage. For example, 512 of
                                            // 2048 gives 25, which replaces a delay of 13, while 5
                                            // of 100 gives 5 and leaves the bar at 13.
                                            int percent = Math
                                                    .round(100.0f * current / total);
                                            if (percent >= delay)
                                                holder.progressBar
                                                        .setProgress(percent);
                                        }
                                    });
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            holder.progressBar.setVisibility(View.GONE);
                            // Each success on the primary URL cancels one earlier failure, but
                            // never drops the count below 0. This way only a run of mostly failed
                            // loads reaches the threshold.
                            if (useFirstUrl && failCount > 0) {
                                failCount--;
                            }

                            if (loadedImage != null) {
                                boolean firstDisplay = !loadedUrls
                                        .contains(imageUri);
                                if (firstDisplay) {
                                    FadeInBitmapDisplayer.animate(holder.image, 300);
                                    loadedUrls.add(imageUri);
                                }
                            }
                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view,
                                                     int current, int total) {
                            int percent = Math.round(100.0f * current / total);
                            if (percent >= delay)
                                holder.progressBar.setProgress(percent);
                        }
                    });
        }

        if (currentFuns != null && currentFuns.getType() == 2) {
            ObjSMS bean = smsList.get(position);

            Random r = new Random();
            final int delay = r.nextInt(20);

            ImageLoader.getInstance().displayImage("drawable://"+bean.getImageRes(), holder.image, displayOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            holder.progressBar.setProgress(delay);
                            holder.progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            holder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            holder.progressBar.setVisibility(View.GONE);
                            if (loadedImage != null) {
                                boolean firstDisplay = !loadedUrls
                                        .contains(imageUri);
                                if (firstDisplay) {
                                    FadeInBitmapDisplayer.animate(holder.image, 300);
                                    loadedUrls.add(imageUri);
                                }
                            }
                        }

                    },
                    new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view,
                                                     int current, int total) {
                            int percent = Math.round(100.0f * current / total);
                            if (percent >= delay)
                                holder.progressBar.setProgress(percent);
                        }
                    });
        }

        // Type 7 rows are loaded exactly like type 2 rows, from the item's drawable resource.
        if (currentFuns != null && currentFuns.getType() == 7) {
            ObjSMS bean = smsList.get(position);

            Random r = new Random();
            final int delay = r.nextInt(20);

            ImageLoader.getInstance().displayImage("drawable://"+bean.getImageRes(), holder.image, displayOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            holder.progressBar.setProgress(delay);
                            holder.progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            holder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            holder.progressBar.setVisibility(View.GONE);
                            if (loadedImage != null) {
                                boolean firstDisplay = !loadedUrls
                                        .contains(imageUri);
                                if (firstDisplay) {
                                    FadeInBitmapDisplayer.animate(holder.image, 300);
                                    loadedUrls.add(imageUri);
                                }
                            }
                        }

                    },
                    new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view,
                                                     int current, int total) {
                            int percent = Math.round(100.0f * current / total);
                            if (percent >= delay)
                                holder.progressBar.setProgress(percent);
                        }
                    });
        }

        if (currentFuns != null && currentFuns.getType() == 1) {
            // The stored path string is passed unchanged as the image URI, so it must already be
            // in a form the loader accepts.
            String filePath = filePaths.get(position);

            Random r = new Random();
            final int delay = r.nextInt(20);

            ImageLoader.getInstance().displayImage(filePath, holder.image, displayOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            holder.progressBar.setProgress(delay);
                            holder.progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            holder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            holder.progressBar.setVisibility(View.GONE);
                            if (loadedImage != null) {
                                boolean firstDisplay = !loadedUrls
                                        .contains(imageUri);
                                if (firstDisplay) {
                                    FadeInBitmapDisplayer.animate(holder.image, 300);
                                    loadedUrls.add(imageUri);
                                }
                            }
                        }

                    },
                    new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view,
                                                     int current, int total) {
                            int percent = Math.round(100.0f * current / total);
                            if (percent >= delay)
                                holder.progressBar.setProgress(percent);
                        }
                    });
        }

        return convertView;
    }

    /**
     * Shared by every photo row of this adapter and updated from the loading callbacks.
     * useFirstUrl starts true, and no shown code sets it back to true once it turns false.
     */
    int failCount = 0;
    boolean useFirstUrl = true;
}
