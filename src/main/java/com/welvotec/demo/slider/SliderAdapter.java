/*
 * Supplies the home slider's pages: items are appended with addItem, and each page is a
 * FrameLayout built in code, holding a full-size cropped image and a caption pinned to its bottom
 * corner. onCreateViewHolder builds a page once and keeps its two child views in a
 * SliderAdapterVH, and onBindViewHolder fills them from the item at the given position.
 */
package com.welvotec.demo.slider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarteist.autoimageslider.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home screen's slider: each shows its item's drawable with the caption over it.
 */
public class SliderAdapter extends f_2<SliderAdapter.SliderAdapterVH> {
    private Context context;
    private List<SliderItem> items = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    public void addItem(SliderItem item) {
        this.items.add(item);
        // Every add refreshes the whole slider, so adding many items one by one redraws it once
        // per item.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        FrameLayout page = new FrameLayout(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(context);
        // CENTER_CROP fills the page and cuts off whatever sticks out, keeping the drawable's
        // proportions.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        // setPadding takes raw pixels while setTextSize(float) takes sp, so the caption's text
        // size follows density and font scale but its spacing does not.
        text.setPadding(24, 24, 24, 24);
        page.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        return new SliderAdapterVH(page, image, text);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        SliderItem item = items.get(position);
        viewHolder.imageView.setImageResource(item.getImageRes());
        viewHolder.textView.setText(item.getDescription());
    }

    static class SliderAdapterVH extends f_2.ViewHolder {
        /**
         * Kept so that binding needs no view lookup on the page.
         */
        ImageView imageView;
        TextView textView;

        SliderAdapterVH(View itemView, ImageView imageView, TextView textView) {
            super(itemView);
            this.imageView = imageView;
            this.textView = textView;
        }
    }
}
