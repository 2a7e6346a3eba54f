/*
 * RecyclerView that shows either itself or a separate empty view, never both, once an empty view
 * has been supplied. Whichever adapter is set gets an observer, and that observer rechecks the
 * item count when the adapter reports a full data change.
 */
package com.welvotec.demo.lyrics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Reacts only to onChanged, which notifyDataSetChanged fires; range notifications such as
     * notifyItemInserted leave the empty state as it was.
     */
    final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }
    };

    public EmptyViewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no adapter or zero items the empty view is VISIBLE and the list GONE, otherwise the
     * reverse; while emptyView is null nothing is toggled.
     */
    private void updateEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(getAdapter() == null || getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            setVisibility(getAdapter() == null || getAdapter().getItemCount() == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Moves the observer from the old adapter to the new one so only the current adapter drives
     * visibility; it does not recheck the state itself, so that waits for the next onChanged or
     * setEmptyView.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        super.setAdapter(adapter);
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyState();
    }
}
