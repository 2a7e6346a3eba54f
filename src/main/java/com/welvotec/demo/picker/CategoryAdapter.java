/*
 * Binds a list of Category objects to chip-style rows, each with a Glide-loaded icon and a name
 * whose background and text colour show whether it is selected. The selected flag lives on the
 * Category objects themselves. onBindViewHolder records the last bound selected row in
 * selectedPosition, and a click moves the flag from that row to the clicked one and refreshes
 * both. With a network present, the click also raises a stored click counter in PreferenceStore
 * and reports the category id to OnTextSelectedListener; offline it only shows a toast, though the
 * selection has already moved.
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

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.callbacks.OnTextSelectedListener;
import com.welvotec.demo.response.category.Category;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.PreferenceStore;

import com.bumptech.glide.Glide;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    /**
     * The constructor keeps the caller's list reference, so selection changes are written into the
     * caller's Category objects.
     */
    private List<Category> categories;
    private Context context;
    /**
     * selectedPosition holds the index of the last row bound with its selected flag set, and stays
     * 0 until such a row binds; clickCount holds the stored "numClick" value during a click.
     */
    private int selectedPosition = 0, clickCount = 0;
    private OnTextSelectedListener listener;
    private PreferenceStore preferences;

    public CategoryAdapter(List<Category> categories, Context context, OnTextSelectedListener listener, PreferenceStore preferences) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        this.preferences = preferences;
    }

    /**
     * True only when ConnectivityManager reports an active network that is connected or
     * connecting; false when there is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Finds the name and icon views once per inflated row, so binding does not repeat the lookups.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {

        TextView categoryName;
        ImageView categoryIcon;

        public CategoryHolder(View itemView) {
            super(itemView);

            categoryName = (TextView) itemView.findViewById(R.id.txt_cate);
            categoryIcon = (ImageView) itemView.findViewById(R.id.img_cate);
        }
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gshashs, parent, false));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        // The image URL is AppConfig.baseCategory with the category's image value appended
        // directly, with no separator added.
        Glide.with(context).load(AppConfig.baseCategory + categories.get(position).categoryImage).into(holder.categoryIcon);
        holder.categoryName.setText(categories.get(position).categoryName);

        // Both branches set the background and the colour, so a recycled view never keeps the
        // other state. selectedPosition is only updated here, so it follows the selected row once
        // that row has been bound.
        if (categories.get(position).selected) {
            holder.categoryName.setBackground(context.getResources().getDrawable(R.drawable.background_chip_fill));
            holder.categoryName.setTextColor(context.getResources().getColor(R.color.colorWhite));
            selectedPosition = position;
        } else {
            holder.categoryName.setBackground(context.getResources().getDrawable(R.drawable.background_chip));
            holder.categoryName.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The old flag is cleared before the new one is set, so tapping the already
                // selected row leaves it selected. Example: selectedPosition 2, tap row 5: row 2
                // becomes false, row 5 true, both are rebound, and rebinding row 5 sets
                // selectedPosition to 5.
                categories.get(selectedPosition).selected = false;
                categories.get(position).selected = true;
                notifyItemChanged(selectedPosition);
                notifyItemChanged(position);
                if (isNetworkAvailable()) {

                    // Each online click adds one until AppConfig.adsCount is reached. For
                    // example, with adsCount 3 the stored value goes 1, 2, 3, 3.
                    clickCount = preferences.readInt("numClick");
                    if (clickCount < AppConfig.adsCount) {
                        preferences.writeInt("numClick", ++clickCount);
                    }
                    // The listener gets the category id, not the row position.
                    listener.onTextSelected(categories.get(position).categoryId);
                } else {
                    // The selection has already moved, but the listener is not told.
                    Toast.makeText(CategoryAdapter.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
