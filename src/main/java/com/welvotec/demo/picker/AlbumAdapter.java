/*
 * Lists albums (Book objects) in a RecyclerView, one row per album, and reports the position of a
 * tapped row to an OnPositionSelectedListener. onCreateViewHolder inflates the row and Holder
 * binds its views through ButterKnife. onBindViewHolder then fills those views from the Book at
 * that position. The adapter keeps the list it is given rather than a copy, so the caller's later
 * edits show up once the adapter is notified.
 */
package com.welvotec.demo.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blize.statusmaker.lyricalvideomaker.R;

import com.welvotec.demo.model.Book;
import com.welvotec.demo.callbacks.OnPositionSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {

    /**
     * The empty list is replaced in the constructor; a null argument there would make getItemCount
     * throw NullPointerException.
     */
    private List<Book> albums = new ArrayList<>();
    private Context context;
    private OnPositionSelectedListener listener;

    public AlbumAdapter(Context context, List<Book> albums, OnPositionSelectedListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final Book album = albums.get(position);
        // The label shows getSource and the count shows the number of page texts; a Book with 12
        // page texts shows "12". getTitle is the value handed to Glide as the image to load.
        holder.txtDir.setText(album.getSource());
        holder.txtCount.setText(String.valueOf(album.getPageTexts().size()));
        com.bumptech.glide.Glide.with(context).load(album.getTitle()).into(holder.imgDir);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured when the row was bound is what the listener receives.
                listener.onPositionSelected(position);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.sgwdshsbgh, parent, false);
        return new Holder(v);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_dir)
        ImageView imgDir;
        @BindView(R.id.txt_dir)
        TextView txtDir;
        @BindView(R.id.txt_count)
        TextView txtCount;

        public Holder(View itemView) {
            super(itemView);

            // Fills the three fields through AlbumAdapter$Holder_ViewBinding, which fails if the
            // row layout lacks any of the ids.
            ButterKnife.bind(this, itemView);
        }

    }
}
