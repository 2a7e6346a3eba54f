/*
 * Wraps another pager adapter so the pager appears endless. The reported count is the delegate's
 * count times 32400, and positions are folded back to real ones with modulo before items are
 * created, destroyed or titled. v gives a start position in the middle of that range, so swiping
 * can go far in both directions. Other calls go to the delegate unchanged.
 */
package com.smarteist.autoimageslider.b;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.f_2;

public class a_2 extends androidx.viewpager.widget.PagerAdapter {
    private f_2 c;

    public a_2(f_2 delegate) {
        this.c = delegate;
    }

    /**
     * With 5 real pages, virtual position 81003 maps to 81003 % 5 = 3. With no real pages it
     * returns 0 instead of dividing by zero.
     */
    public int y(int position) {
        return x() > 0 ? position % x() : 0;
    }

    // Virtual size large enough for the pager to look endless
    @Override
    public int getCount() {
        return x() < 1 ? 0 : x() * 32400;
    }

    // Maps a real position into the middle of the virtual range
    public int v(int position) {
        // 16200 is half of 32400. With 5 pages, real position 2 becomes 81002, which y maps back
        // to 2. With no pages the position is returned as is.
        return position + (Math.max(0, x()) * 16200);
    }

    public androidx.viewpager.widget.PagerAdapter w() {
        return c;
    }

    public int x() {
        // Any exception from the delegate's count is treated as zero pages, so getCount then
        // reports 0.
        try {
            return w().getCount();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With no real pages the delegate is still asked for position 0.
        if (x() < 1) {
            return c.instantiateItem(container, 0);
        }
        return c.instantiateItem(container, y(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (x() < 1) {
            c.destroyItem(container, 0, object);
            return;
        }
        c.destroyItem(container, y(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return c.isViewFromObject(view, object);
    }

    /**
     * Observers are registered on the delegate, so its data-change notifications reach whoever
     * observes this wrapper.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        c.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        c.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return c.saveState();
    }

    /**
     * Like setPrimaryItem, this gets the virtual position unchanged.
     */
    @Override
    public float getPageWidth(int position) {
        return c.getPageWidth(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c.getPageTitle(y(position));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        c.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Unlike instantiateItem and destroyItem, the virtual position is passed through unchanged.
        c.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        c.startUpdate(container);
    }

    @Override
    public int getItemPosition(Object object) {
        return c.getItemPosition(object);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        c.unregisterDataSetObserver(observer);
    }
}
