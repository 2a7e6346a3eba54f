/*
 * Shows the pages of one album as a photo grid and lets the user toggle each photo in or out of
 * the app-wide selection kept in DemoApplication. currentAlbum picks which Book's pages are shown,
 * and both getItemCount and onBindViewHolder read it. A caller therefore changes it and then
 * notifies the adapter. A page's hits field serves as its selected mark: 0 means not selected,
 * anything else means selected, and the overlay follows it. After each tap that reaches the
 * selection logic, the optional OnItemClickListener receives the page.
 */
package com.welvotec.demo.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.DemoApplication;
import com.welvotec.demo.ImagePickerActivity;
import com.welvotec.demo.model.Book;
import com.welvotec.demo.model.PageEntry;
import com.welvotec.demo.callbacks.OnItemClickListener;
import com.welvotec.demo.lyrics.AppConfig;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

    /**
     * Must be a valid index into albums, or getItemCount throws IndexOutOfBoundsException.
     */
    public int currentAlbum = 0;

    private RequestManager requestManager;
    private DemoApplication selectionManager;
    private List<Book> albums = new ArrayList<>();
    private OnItemClickListener<Object> selectionCallback;
    private Context context;

    public PhotoAdapter(Context context, RequestManager requestManager, List<Book> albums) {
        this.context = context;
        this.albums = albums;
        this.requestManager = requestManager;
        setupColumns(context, 3);
        // The shared application instance holds the selection, so items added here are visible
        // wherever its items list is read.
        selectionManager = DemoApplication.getInstance();
    }

    private void setupColumns(Context context, int numColumns) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels / numColumns;
    }

    public void setOnItemClickListener(OnItemClickListener<Object> callback) {
        this.selectionCallback = callback;
    }

    @Override
    public int getItemCount() {
        return albums.get(currentAlbum).getPages().size();
    }


    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        // Each page is cast to PageEntry, so a page of any other type throws ClassCastException
        // here.
        final PageEntry page = (PageEntry) albums.get(currentAlbum).getPages().get(position);
        // The overlay is shown for selected pages (hits not 0) and hidden otherwise, so it redraws
        // whenever notifyItemChanged rebinds the cell.
        holder.llOverlay.setVisibility(page.hits == 0 ? View.GONE : View.VISIBLE);
        requestManager.load(page.getText()).into(holder.imgPhoto);
        holder.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the cell holds no drawable, the tap only shows a message and leaves both
                // the selection and the callback untouched.
                Drawable drawable = holder.imgPhoto.getDrawable();
                if (drawable == null) {
                    Toast.makeText(context, "Image corrupted.", Toast.LENGTH_LONG).show();
                    return;
                }

                if (page.hits == 0) {
                    // AppConfig.isPhotoVideo chooses the limit: 30 selected items when true, 1
                    // when false. Because the test is >=, with 29 selected a tap adds the 30th and
                    // the next tap is refused.
                    if (AppConfig.isPhotoVideo) {
                        if (selectionManager.items.size() >= 30) {
                            ((ImagePickerActivity) context).showToast("You can select only 30 photo");
                        } else {
                            selectionManager.addItem(page);
                            page.hits = 1;
                            notifyItemChanged(position);
                        }
                    } else {
                        if (selectionManager.items.size() >= 1) {
                            ((ImagePickerActivity) context).showToast("You can add maximum 1 photo");
                        } else {
                            selectionManager.addItem(page);
                            page.hits = 1;
                            notifyItemChanged(position);
                        }
                    }
                } else {
                    // Removing a page is not limited, and resetting hits to 0 hides the overlay on
                    // rebind.
                    selectionManager.removeItem(page);
                    page.hits = 0;
                    notifyItemChanged(position);
                }

                // Reached after a refused add as well as after a toggle, because it sits outside
                // the branches above.
                if (selectionCallback != null) {
                    selectionCallback.onItemClick(view, page);
                }

            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the grid itself.
        View v = LayoutInflater.from(context).inflate(R.layout.shsahahsaw, parent, false);
        return new Holder(v);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.imgCheck)
        ImageView imgCheck;
        @BindView(R.id.clickableView)
        View clickableView;
        @BindView(R.id.ll_overlay)
        LinearLayout llOverlay;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
