/*
 * Shows the images held in DemoApplication's item list as removable thumbnails. The list belongs
 * to the application object, so count, lookup and removal all go through prefs, and the adapter
 * keeps no copy. Each thumbnail is loaded by Glide from the entry's text value. Tapping a row's
 * remove icon deletes that index from the application list, passes the removed entry to the
 * OnItemClickListener if one is set, and then refreshes the whole list.
 */
package com.welvotec.demo.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.DemoApplication;
import com.welvotec.demo.callbacks.OnItemClickListener;
import com.welvotec.demo.model.PageEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {

    /**
     * Public switch read by getItemViewType; when true, every position reports type 0.
     */
    public boolean showFooter = false;
    Activity activity;
    private LayoutInflater inflater;
    private OnItemClickListener<Object> clickListener;

    private RequestManager requestManager;

    private DemoApplication prefs;

    public StickerAdapter(Activity context) {
        activity = context;
        prefs = DemoApplication.getInstance();
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);
    }

    public void setClickListener(OnItemClickListener<Object> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        return (showFooter || position < prefs.getItems().size())
                ? 0 : 1;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.wbewvhs, parent, false);
        return new StickerHolder(view);
    }

    /**
     * An out-of-range position gets a new empty PageEntry instead of an exception; for example,
     * position 3 with 3 items.
     */
    public PageEntry getSticker(int position) {
        ArrayList<PageEntry> items = prefs.getItems();
        if (items.size() <= position) {
            return new PageEntry();
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return prefs.getItems().size();
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, final int position) {
        final PageEntry entry = getSticker(position);
        requestManager
                .load(entry.text)
                .into(holder.thumbnail);

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The notifyDataSetChanged call below
                // rebinds the rows, so each click handler is given the shifted positions.
                prefs.removeItemAt(position);
                if (clickListener != null) {
                    // The listener receives the entry captured at bind time, which is already gone
                    // from the list.
                    clickListener.onItemClick(v, entry);

                }


                notifyDataSetChanged();
            }
        });

    }

    public class StickerHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private ImageView removeButton;
        private View clickableArea;

        public StickerHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.iv_Thubm);
            removeButton = (ImageView) itemView.findViewById(R.id.removeImage);
            clickableArea = itemView.findViewById(R.id.clickableView);
        }
    }
}
