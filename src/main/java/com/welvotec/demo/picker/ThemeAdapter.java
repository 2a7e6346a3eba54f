/*
 * Lists every TransitionType value as a theme thumbnail with its title; a click switches the
 * slideshow in SlideshowMakerActivity to that theme. The selected theme is shared state on
 * DemoApplication: prefs.layout holds it, saveThemeName stores its name, and ThemeService is
 * stopped and restarted with that stored name. The activity passed in must be a
 * SlideshowMakerActivity, because the click handler casts it.
 */
package com.welvotec.demo.picker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.DemoApplication;
import com.welvotec.demo.SlideshowMakerActivity;
import com.welvotec.demo.lyrics.PreferenceStore;
import com.welvotec.demo.grid.ThemeService;
import com.welvotec.demo.paging.transition.TransitionType;
import com.welvotec.demo.lyrical.AppStorage;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {


	private ArrayList<TransitionType> themes;

	private LayoutInflater inflater;
	private Activity activity;
	private DemoApplication prefs;

	private PreferenceStore preferences;
	private MediaPlayer player;


	public ThemeAdapter(Activity context, MediaPlayer player, PreferenceStore preferences) {
		activity = context;
		// The values are copied into a list in enum declaration order, so positions follow
		// TransitionType.values().
		themes = new ArrayList<>(Arrays.asList(TransitionType.values()));
		inflater = LayoutInflater.from(context);
		prefs = DemoApplication.getInstance();

		this.preferences = preferences;
		this.player = player;
	}

	/**
	 * Runs AppStorage.clearTheme on a new thread, so the click handler does not wait for it.
	 */
	private void playAudio(String audioPath) {
		PlayAudioThread thread = new PlayAudioThread(audioPath);
		thread.start();
	}

	@Override
	public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new ThemeHolder(inflater.inflate(R.layout.wgheghxbn, parent, false));
	}


	@Override
	public void onBindViewHolder(final ThemeHolder holder, final int position) {
		final TransitionType transition = themes.get(position);
		Glide.with(prefs).load(transition.getIconRes()).into(holder.thumbnail);
		holder.themeName.setText(transition.title);
		holder.themeName.setSelected(true);
		holder.clickableArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playClickSound();
				// The click is ignored while the loader view is not GONE, or when the clicked
				// theme is already prefs.layout.
				if (((SlideshowMakerActivity) activity).llFileLoader.getVisibility() == View.GONE && themes.get(position) != prefs.layout) {
					// The thread gets the string of prefs.theme, read before the new layout is
					// stored below.
					playAudio(prefs.theme.toString());
					prefs.paths.clear();
					prefs.layout = themes.get(position);
					prefs.saveThemeName(prefs.layout.toString());
					((SlideshowMakerActivity) activity).resetProject();
					// The service is stopped first, so it restarts with the new extra. The name
					// comes back through loadThemeName, right after saveThemeName stored it.
					prefs.stopService(new Intent(prefs, ThemeService.class));
					Intent themeIntent = new Intent(prefs, ThemeService.class);
					themeIntent.putExtra("selected_theme", prefs.loadThemeName());
					prefs.startService(themeIntent);
					// Rebinds every row after the theme change.
					notifyDataSetChanged();
				}
			}
		});
	}


	@Override
	public int getItemCount() {
		return themes.size();
	}

	public class ThemeHolder extends RecyclerView.ViewHolder {
		private ImageView thumbnail;
		private TextView themeName;
		private View itemView;
		private View clickableArea;

		public ThemeHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			thumbnail = (ImageView) itemView.findViewById(R.id.iv_Thubm);
			themeName = (TextView) itemView.findViewById(R.id.themeName);
			clickableArea = itemView.findViewById(R.id.clickableView);
		}
	}

	public void playClickSound() {
		if (preferences.readBoolean("isSoundEnabled")) {
			player.start();
		}
	}

	/**
	 * Holds the single path passed to clearTheme; each playAudio call starts a new thread.
	 */
	class PlayAudioThread extends Thread {
		private final String path;

		PlayAudioThread(String path) {
			this.path = path;

		}

		@Override
		public void run() {
			AppStorage.clearTheme(this.path);
		}
	}
}
