/*
 * Lists the songs of one music category and routes row clicks to a VideoActionListener. The
 * adapter holds a list of Chip categories, and categoryIndex picks whose songs are shown, so both
 * the count and binding read tracks.get(categoryIndex).songs. A song counts as saved when an mp3
 * named after its fileName exists in AppConfig.MUSIC_FOLDER under AppStorage's root. The
 * visibility of the "use" label records that. A row click then plays the file, downloads it when
 * online, or shows a toast.
 */
package com.welvotec.demo.picker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.callbacks.VideoActionListener;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.model.music.Chip;
import com.welvotec.demo.music.model.MusicTrack;
import com.welvotec.demo.lyrical.AppStorage;

import d.h.a.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {

    private Context context;
    private List<Chip> tracks = new ArrayList<>();
    /**
     * Public and not final, so it can be changed from outside. getItemCount and onBindViewHolder
     * read it on every call, so after a change the adapter needs a refresh to show the new
     * category.
     */
    public int categoryIndex;
    private VideoActionListener callback;

    /**
     * The given list replaces the empty list created at the field.
     */
    public MusicAdapter(Context context, List<Chip> tracks, int categoryIndex, VideoActionListener callback) {
        this.context = context;
        this.tracks = tracks;
        this.categoryIndex = categoryIndex;
        this.callback = callback;
    }

    @Override
    public MusicAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.iiiiii_eeee, parent, false);
        return new MusicAdapter.Holder(view);
    }

    @Override
    public int getItemCount() {
        // Song count of the selected category; categoryIndex must be a valid index into tracks.
        return this.tracks.get(categoryIndex).songs.size();
    }

    /**
     * True only when ConnectivityManager reports an active network that is connected or
     * connecting; false when there is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The fields are package-private so the generated MusicAdapter$Holder_ViewBinding can assign
     * them when ButterKnife.bind runs.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_use)
        TextView txtUse;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final MusicAdapter.Holder holder, int position) {
        final MusicTrack track = this.tracks.get(categoryIndex).songs.get(position);
        holder.txtName.setText(track.title);
        // The label is hidden first, so a row with a null fileName does not keep whatever
        // this view had before.
        holder.txtUse.setVisibility(View.INVISIBLE);
        if (track.fileName != null) {
            // The "use" label is shown only for tracks already saved on the device
            File musicDir = new File(AppStorage.getRootPath() + "/" + AppConfig.MUSIC_FOLDER);
            // Example: a fileName of "abc" is looked up as abc.mp3 in that folder, and the name
            // gets no other change.
            File file = new File(musicDir, track.fileName + ".mp3");
            if (file.exists()) {
                holder.txtUse.setVisibility(View.VISIBLE);
            } else {
                holder.txtUse.setVisibility(View.INVISIBLE);
            }
        }
        b_2 t = b_2.t(holder.txtUse);
        t.v(0.8f);
        t.b(0L);
        t.a(0L);
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the label passes the track's file name to onSongUsed.
                callback.onSongUsed(track.fileName);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible label means the file exists, so the click plays it. Otherwise the
                // url, file name and label go to onSongDownload, but only when online.
                if (holder.txtUse.getVisibility() == View.VISIBLE) {
                    callback.onSongPlay(track.fileName);
                } else if (isNetworkAvailable()) {
                    callback.onSongDownload(track.url, track.fileName, holder.txtUse);
                } else {
                    Toast.makeText(MusicAdapter.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
