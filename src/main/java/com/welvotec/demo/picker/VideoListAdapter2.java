/*
 * Shows saved videos as a RecyclerView list, one row per file path, with a Glide thumbnail and the
 * file name without folder or extension. Tapping a row records its position, plays the optional
 * click sound and shows a Google Mobile Ads or Facebook interstitial when one is loaded.
 * VideoShareActivity then opens with the path, either once the ad closes or at once when no ad is
 * loaded. The delete button asks for confirmation, removes the file and its entry, and switches
 * MyCreationActivity between its list and empty-state views, so the context must be that activity.
 */
package com.welvotec.demo.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.welvotec.demo.MyCreationActivity;
import com.welvotec.demo.VideoShareActivity;
import com.welvotec.demo.lyrics.PreferenceStore;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter2 extends RecyclerView.Adapter<VideoListAdapter2.VideoViewHolder> {
    Context context;
    /**
     * The same list object the caller passed in; deletions remove entries from it directly, so the
     * caller sees them too.
     */
    ArrayList<String> videoPaths;
    private com.google.android.gms.ads.InterstitialAd googleInterstitial;
    private MediaPlayer clickSound;
    public InterstitialAd interstitialAd;
    /**
     * Row chosen by the last tap, kept in a field because the ad listeners open the video later,
     * after the ad closes.
     */
    private int currentPosition = 0;
    public PreferenceStore prefs;

    public VideoListAdapter2(Context context, ArrayList<String> videoPaths, com.google.android.gms.ads.InterstitialAd googleInterstitial, InterstitialAd interstitialAd, MediaPlayer mediaPlayer, PreferenceStore preferenceStore) {
        this.context = context;
        this.videoPaths = videoPaths;
        this.googleInterstitial = googleInterstitial;
        this.interstitialAd = interstitialAd;
        this.clickSound = mediaPlayer;
        this.prefs = preferenceStore;
    }

    public void playClickSound() {
        // The click sound plays only when the isSoundEnabled preference reads true.
        if (this.prefs.readBoolean("isSoundEnabled")) {
            this.clickSound.start();
        }
    }

    // Creates the view holder for one saved video
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bbdshjddhd, viewGroup, false));
    }

    // Binds thumbnail, name and click actions of the video at the given position
    @Override
    public void onBindViewHolder(final VideoViewHolder videoViewHolder, final int i) {
        // Glide loads the thumbnail from the video's file path into the row image.
        com.bumptech.glide.Glide.with(this.context).load(this.videoPaths.get(i)).into(videoViewHolder.thumbnail);
        videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoListAdapter2.this.playClickSound();
                // i is the position at bind time; notifyDataSetChanged after a delete rebinds the
                // rows, so the listeners get fresh positions.
                VideoListAdapter2.this.currentPosition = i;
                VideoListAdapter2.this.showAdThenOpen();
            }
        });
        videoViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoListAdapter2.this.playClickSound();
                VideoListAdapter2.this.showDeleteDialog(i);
            }
        });
        if (!this.videoPaths.get(i).isEmpty()) {
            // The name is the text between the last '/' and the last '.', e.g.
            // "/Movies/clip_1.mp4" shows "clip_1". An empty path leaves the text view unchanged.
            String substring = this.videoPaths.get(i).substring(this.videoPaths.get(i).lastIndexOf("/") + 1, this.videoPaths.get(i).lastIndexOf("."));
            videoViewHolder.nameText.setText(substring);
        }
    }

    // Number of saved videos
    @Override
    public int getItemCount() {
        return this.videoPaths.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        TextView nameText;
        ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            this.deleteButton = (ImageView) view.findViewById(R.id.imgDelete);
            this.nameText = (TextView) view.findViewById(R.id.img_size);
            this.thumbnail = (ImageView) view.findViewById(R.id.iv_creationimage);
            // Replaces the process-wide VM policy with an empty one each time a holder is built,
            // so no VM policy checks remain active afterwards.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    /**
     * Confirmation dialog for deleting the video at position i; CANCEL, back or a touch outside
     * only dismisses it.
     */
    private void showDeleteDialog(final int i) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.context);
        builder.setCancelable(true);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure want to delete this video?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                VideoListAdapter2.this.playClickSound();
                dialogInterface.dismiss();
                // The path at the bind-time index i is the one deleted and removed from the list.
                File file = new File(VideoListAdapter2.this.videoPaths.get(i));
                // The list entry is removed even when the file is already gone from disk.
                // A file that cannot be deleted keeps its entry.
                if (file.exists()) {
                    if (!file.delete()) {
                        return;
                    }
                }
                // Removing the entry shifts every later path down by one index.
                VideoListAdapter2.this.videoPaths.remove(i);
                VideoListAdapter2 videoListAdapter = VideoListAdapter2.this;
                // A full refresh, so every row rebinds and its listeners capture the new indexes.
                videoListAdapter.notifyDataSetChanged();
                // The list stays shown while any path remains; otherwise the empty-state info is shown.
                if (videoListAdapter.videoPaths.size() > 0) {
                    ((MyCreationActivity) VideoListAdapter2.this.context).rlData.setVisibility(View.VISIBLE);
                    ((MyCreationActivity) VideoListAdapter2.this.context).llErrorInfo.setVisibility(View.GONE);
                } else {
                    ((MyCreationActivity) VideoListAdapter2.this.context).rlData.setVisibility(View.GONE);
                    ((MyCreationActivity) VideoListAdapter2.this.context).llErrorInfo.setVisibility(View.VISIBLE);
                }
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                VideoListAdapter2.this.playClickSound();
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Order: googleInterstitial when loaded, then interstitialAd when loaded, otherwise open at once.
     * On both ad paths the video opens only from the listener (onAdClosed or onInterstitialDismissed), so
     * it does not open while the ad is on screen.
     */
    private void showAdThenOpen() {
        if (this.googleInterstitial.isLoaded()) {
            this.googleInterstitial.show();
            // The listener is set after show() and replaced on every tap; only onAdClosed acts.
            this.googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    VideoListAdapter2.this.openVideo(VideoListAdapter2.this.currentPosition);
                    // Requests the next Google interstitial so that a later tap can show an ad
                    // again.
                    VideoListAdapter2.this.googleInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLeftApplication() { }

                @Override
                public void onAdLoaded() { }

                @Override
                public void onAdOpened() { }
            });
        } else if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
            this.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    VideoListAdapter2.this.openVideo(VideoListAdapter2.this.currentPosition);
                    // Loads the next Facebook interstitial for a later tap.
                    VideoListAdapter2.this.interstitialAd.loadAd();
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        } else {
            // No ad is loaded, so the video opens without delay.
            openVideo(this.currentPosition);
        }
    }

    private void openVideo(int i) {
        // VideoShareActivity receives the file path under the "url" extra.
        Intent intent = new Intent(this.context, VideoShareActivity.class);
        intent.putExtra("url", this.videoPaths.get(i));
        this.context.startActivity(intent);
    }
}
