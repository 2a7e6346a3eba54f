/*
 * Shows a row of chips in which one chip is highlighted as selected, and hands a tapped position
 * to OnCountChangedListener.onChipSelected when a network is available. The selection lives in
 * each Chip's selected flag. selectedIndex remembers where the selected chip was last bound, so
 * that a tap can clear it. The flags are changed and both rows redrawn before the connectivity
 * check. As a result the highlight moves even offline, where only a Toast is shown instead of the
 * callback.
 */
package com.welvotec.demo.picker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.callbacks.OnCountChangedListener;
import com.welvotec.demo.model.music.Chip;

import java.util.ArrayList;
import java.util.List;

public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.Holder> {

    private List<Chip> chips = new ArrayList<>();

    private Context context;
    /**
     * Updated during binding, not by clicks: it holds the position of the most recently bound chip
     * whose flag is true, and starts at 0.
     */
    private int selectedIndex = 0;
    private OnCountChangedListener listener;

    public ChipAdapter(Context context, List<Chip> chips, OnCountChangedListener listener) {
        this.context = context;
        this.chips = chips;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.shsbhsbjx, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Chip item = chips.get(position);
        holder.txtName.setText(item.name);

        // A filled background with black text marks the selected chip; an outlined background with
        // primary-colour text marks the others.
        if (chips.get(position).selected) {
            holder.txtName.setBackground(context.getResources().getDrawable(R.drawable.background_chip_fill));
            holder.txtName.setTextColor(context.getResources().getColor(R.color.black));
            selectedIndex = position;
        } else {
            holder.txtName.setBackground(context.getResources().getDrawable(R.drawable.background_chip_line));
            holder.txtName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the old flag before setting the new one leaves a single chip selected,
                // and tapping the selected chip clears and resets the same flag. Example: with
                // selectedIndex 2, a tap on 5 sets chip 2 false and chip 5 true, then rebinds rows
                // 2 and 5.
                chips.get(selectedIndex).selected = false;
                chips.get(position).selected = true;
                // Rebinding row 5 in that example runs the selected branch, which is what moves
                // selectedIndex to 5.
                notifyItemChanged(selectedIndex);
                notifyItemChanged(position);

                if (isNetworkAvailable()) {
                    listener.onChipSelected(position);
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return chips.size();
    }

    public boolean isNetworkAvailable() {

        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable; a network that is still connecting counts as available.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txtName;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
