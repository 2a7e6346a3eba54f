/*
 * Lists ten built-in frame drawables as thumbnails and applies the clicked frame to the slideshow
 * being edited in SlideshowMakerActivity. A click first plays an optional sound. It is ignored
 * while the activity's llFileLoader view is showing, or when the frame equals
 * DemoApplication.getSelectedIndex. Otherwise it asks the activity to show the frame and writes a
 * PNG copy, cropped to the video frame size, to AppStorage.overlayFile. The constructor calls
 * showFrame(-1) on the activity before anything is bound.
 */
package com.welvotec.demo.picker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.DemoApplication;
import com.welvotec.demo.SlideshowMakerActivity;
import com.welvotec.demo.lyrics.PreferenceStore;
import com.welvotec.demo.image.BitmapUtils;
import com.welvotec.demo.lyrical.AppStorage;

import com.bumptech.glide.Glide;

import java.io.FileOutputStream;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {

	private LayoutInflater inflater;
	/**
	 * These are the frame drawables in display order: getItemCount is this array's length, and a
	 * position indexes it directly.
	 */
	private int[] frameIds = {
			R.drawable.f_1, R.drawable.f_2,
			R.drawable.f_3, R.drawable.f_4,
			R.drawable.f_5, R.drawable.f_6,
			R.drawable.f_7, R.drawable.f_8,
			R.drawable.f_9, R.drawable.f_10
	};

	private DemoApplication prefs;
	/**
	 * Position of the last frame clicked; it is package-visible.
	 */
	int selectedPosition;
	private SlideshowMakerActivity activity;
	private PreferenceStore preferences;
	private MediaPlayer player;

	public FrameAdapter(SlideshowMakerActivity context, MediaPlayer player, PreferenceStore preferences) {
		activity = context;
		// -1 is also the value the click handler checks before writing an overlay file.
		activity.showFrame(-1);
		inflater = LayoutInflater.from(context);
		prefs = DemoApplication.getInstance();

		this.preferences = preferences;
		this.player = player;
	}

	@Override
	public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new FrameHolder(inflater.inflate(R.layout.nnmnsmam, parent, false));
	}

	@Override
	public void onBindViewHolder(FrameHolder holder, final int position) {
		final int frameId = frameIds[position];
		// Thumbnails load by resource id through Glide, using the DemoApplication instance as the
		// context.
		Glide.with(prefs).load(frameId).into(holder.thumbnail);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playClickSound();
				// Clicks do nothing while the loader view is VISIBLE or INVISIBLE, meaning any
				// state other than GONE.
				if (activity.llFileLoader.getVisibility() == View.GONE) {
					// Clicking the frame that is already current rewrites nothing.
					if (frameId != prefs.getSelectedIndex()) {
						activity.showFrame(frameId);
						if (frameId != -1) {

							notifyDataSetChanged();
							selectedPosition = position;
							// The previous overlay is removed before writing, so a failed write
							// never leaves an earlier frame's overlay in place.
							AppStorage.deleteFile(AppStorage.overlayFile);
							// Scale the frame to the video size and save it as PNG
							try {
								// Any exception from decoding, scaling or writing is caught; the
								// part written is deleted and the user told.
								Bitmap frameBitmap = BitmapFactory.decodeResource(activity.getResources(), frameId);
								// Fitted to DemoApplication.frameWidth x frameHeight so that the
								// saved frame matches the video size.
								Bitmap scaledFrame = BitmapUtils.centerCrop(frameBitmap, DemoApplication.frameWidth, DemoApplication.frameHeight);
								// The work directory and any missing parents are created before
								// the stream opens, because opening the file fails without its
								// directory.
								AppStorage.workDirectory.mkdirs();
								FileOutputStream out = new FileOutputStream(AppStorage.overlayFile);
								// The inner finally closes the stream even when compress or flush
								// throws; that exception then reaches the outer catch. PNG is
								// lossless, so the quality value 100 has no effect.
								try {
									scaledFrame.compress(Bitmap.CompressFormat.PNG, 100, out);
									out.flush();
								} finally {
									out.close();
								}
								scaledFrame.recycle();
								System.gc();
							} catch (Exception e) {
								AppStorage.deleteFile(AppStorage.overlayFile);
								Toast.makeText(activity, "Could not apply this frame", Toast.LENGTH_SHORT).show();
							}

						} else {
							selectedPosition = position;
							notifyDataSetChanged();
						}
					}
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return frameIds.length;
	}

	public class FrameHolder extends RecyclerView.ViewHolder {
		private ImageView thumbnail;
		private View itemView;

		public FrameHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			thumbnail = (ImageView) itemView.findViewById(R.id.iv_Thubm);
		}
	}

	public void playClickSound() {
		if (preferences.readBoolean("isSoundEnabled")) {
			player.start();
		}
	}
}
