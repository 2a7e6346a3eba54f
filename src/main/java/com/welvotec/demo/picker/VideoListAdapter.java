/*
 * Each card's thumbnail is sized to the video's own aspect ratio and loaded through Glide from
 * AppConfig.baseVideoThumb. A tap runs in fixed order: the click sound, a read of the tap counter
 * kept in PreferenceStore under "numClick", then the network check. Because the counter is stored
 * in preferences rather than in the adapter, it carries across adapter instances. When offline, a
 * tap plays the sound but neither counts nor opens anything.
 */
package com.welvotec.demo.picker;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welvotec.demo.VideoPlayerActivity;
import com.welvotec.demo.callbacks.SelectableMarker;
import com.welvotec.demo.callbacks.EmptyMarker;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsRepository;
import com.welvotec.demo.lyrics.PreferenceStore;

import java.util.List;

/**
 * Shows video cards. A tap plays a click sound, counts the tap and opens the player, routing
 * through the interstitial every adsCount taps.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.DataObjectHolder> {

    /**
     * Public and held by reference, so callers may edit or replace it, then notify the adapter.
     */
    public List<VideoItem> items;
    Context context;
    /**
     * Working copy of the stored "numClick" value, read again from prefs on every tap.
     */
    int clickCount = 0;
    InterstitialAd interstitialAd;
    PreferenceStore prefs;
    /**
     * Started on each tap when sound is enabled.
     */
    private MediaPlayer player;
    /** The screen a card opens; the pages of the local table set FavoriteDetailActivity. */
    public Class<?> cardActivity = VideoPlayerActivity.class;

    public VideoListAdapter(List<VideoItem> videoItems, Context context, InterstitialAd interstitialAd, SelectableMarker item, PreferenceStore prefs, LyricsRepository cache, MediaPlayer mediaPlayer) {
        this.items = videoItems;
        this.context = context;
        this.prefs = prefs;
        this.interstitialAd = interstitialAd;
        this.player = mediaPlayer;
    }

    public VideoListAdapter(List<VideoItem> videoItems, Context context, InterstitialAd interstitialAd, SelectableMarker item, PreferenceStore prefs, LyricsRepository cache, EmptyMarker emptyMarker, MediaPlayer mediaPlayer) {
        this.items = videoItems;
        this.context = context;
        this.prefs = prefs;
        this.interstitialAd = interstitialAd;
        this.player = mediaPlayer;
    }

    /**
     * Passes the item at this position to cardActivity under the "videoInfo" extra.
     */
    final void openVideo(final int position) {
        Intent intent = new Intent(context, cardActivity);
        // The item travels as a JSON string made by Gson, so the receiving screen must parse it
        // back into a VideoItem.
        intent.putExtra("videoInfo", new com.google.gson.Gson().toJson(items.get(position)));
        context.startActivity(intent);
    }

    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an item's id changes if it moves within the list.
        return i;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        final VideoItem item = items.get(position);

        ConstraintSet set = new ConstraintSet();

        // Example: videoWidth "720" and videoHeight "1280" give "720:1280"; a null or non-numeric
        // value throws NumberFormatException while binding.
        String ratio = String.format("%d:%d", Integer.parseInt(item.videoWidth), Integer.parseInt(item.videoHeight));

        // Copies the row's current constraints, changes only the image's ratio and writes them
        // back, so a recycled row takes the ratio of its new item.
        set.clone(holder.parentContsraint);
        set.setDimensionRatio(holder.videoImage.getId(), ratio);
        set.applyTo(holder.parentContsraint);

        // The thumbnail URL is AppConfig.baseVideoThumb followed by the item's thumbImage path.
        BitmapRequestBuilder requestBuilder = Glide.with(context)
                .load(AppConfig.baseVideoThumb + item.thumbImage)
                .asBitmap();

        // The options are set on the builder before into starts the load; DiskCacheStrategy.ALL
        // keeps both the source and the resized image on disk.
        requestBuilder.fitCenter();
        requestBuilder.placeholder(R.color.colorWhite);
        requestBuilder.dontTransform();
        requestBuilder.dontAnimate();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);

        requestBuilder.into(holder.videoImage);

        holder.txtName.setText(item.videoTitle);
        d.h.a.b_2 animator = d.h.a.b_2.t(holder.itemView);
        animator.v(0.95f);
        animator.b(0);
        animator.a(0);

        animator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                playClickSound();

                clickCount = prefs.readInt("numClick");
                if (isNetworkAvailable()) {

                    // The counter cycles through 1, 2, …, adsCount. Example with adsCount 3: a
                    // stored 1 becomes 2 and opens, 2 becomes 3 and opens, and a stored 3 resets
                    // to 1 and goes through the ad.
                    if (clickCount == AppConfig.adsCount) {
                        // The reset happens before the isLoaded check, so a cycle ends even when
                        // no ad is ready and the video opens directly.
                        prefs.writeInt("numClick", 1);//reset the click counter
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                            // The listener is set after show(); the video opens only once the ad
                            // is closed, and another ad is requested then so the next cycle has
                            // one ready.
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    openVideo(position);
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                }

                                @Override
                                public void onAdLeftApplication() {
                                }

                                @Override
                                public void onAdLoaded() {
                                }

                                @Override
                                public void onAdOpened() {
                                }
                            });
                        } else {
                            openVideo(position);
                        }
                    } else {
                        clickCount = clickCount + 1;
                        prefs.writeInt("numClick", clickCount);
                        // call the method to open the video.
                        openVideo(position);
                    }
                } else {
                    // Offline taps leave the stored counter unchanged.
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rttet_ssjshx, viewGroup, false);
        return new DataObjectHolder(view);
    }

    public void playClickSound() {
        // The stored "isSoundEnabled" flag gates the sound; start is called on the same player for
        // every tap.
        if (prefs.readBoolean("isSoundEnabled"))
            player.start();
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_image)
        ImageView videoImage;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.parentContsraint)
        ConstraintLayout parentContsraint;
        @BindView(R.id.cv_video_list)
        CardView cvVideoList;

        public DataObjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
