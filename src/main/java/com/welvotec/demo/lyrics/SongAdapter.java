/*
 * RecyclerView adapter that shows Song rows with a name and an mm:ss duration and reports a tapped
 * row through OnSongSelectedListener. The list is kept by reference, not copied, so callers must
 * notify the adapter after changing it. Row views are bound through ButterKnife in Holder.
 */
package com.welvotec.demo.lyrics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.callbacks.OnSongSelectedListener;
import com.welvotec.demo.model.Song;

import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {

    private Context context;
    private List<Song> songs;
    private OnSongSelectedListener listener;

    public SongAdapter(Context context, List<Song> songs, OnSongSelectedListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Inner holder whose fields stay package-private because the binding class assigns them
     * directly; ButterKnife.bind fills them during construction.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_duration)
        TextView txtDuration;
        @BindView(R.id.txt_use)
        TextView txtUse;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Converts milliseconds to minutes and seconds, dropping partial seconds and padding each part
     * to two digits; e.g. 125500 gives 125 s, i.e. 2 min 5 s, and so "02:05". Minutes never roll
     * over into hours, so 3723000 gives "62:03", and anything under one second also gives "00:00".
     */
    public String formatDuration(long millis) {
        if (millis == 0) {
            return "00:00";
        }
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds %= 60;
        String sMinutes = minutes + "";
        String sSeconds = seconds + "";

        if (minutes < 10) {
            sMinutes = "0" + minutes;
        }

        if (seconds < 10) {
            sSeconds = "0" + seconds;
        }

        return sMinutes + ":" + sSeconds;
    }

    @Override
    public void onBindViewHolder(@NonNull SongAdapter.Holder holder,
                  int position) {
        // The click listener captures this Song rather than the position, so it reports the song
        // that was shown when the row was bound.
        Song song = songs.get(position);
        holder.txtName.setText(song.displayName);
        holder.txtDuration.setText(formatDuration(song.duration));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSongSelected(song);
            }
        });
    }

    @NonNull
    @Override
    public SongAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent,
                                                   int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row the right layout params.
        View view=LayoutInflater.from(context).inflate(R.layout.sghshsb,
                parent, false);
        return new Holder(view);
    }
}
