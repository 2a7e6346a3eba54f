package com.smarteist.autoimageslider.b;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.f_2;

/**
 * Presents many copies of the wrapped adapter's pages so the pager seems to loop. Positions are
 * reduced modulo the real count before they reach the delegate.
 */
public class a_2 extends b.u.a.a_2 {
    private f_2 c;

    public a_2(f_2 delegate) {
        this.c = delegate;
    }

    /**
     * Turns a virtual position into a real one. With 3 pages, 16202 % 3 = 2. With no pages it
     * returns 0.
     */
    public int y(int position) {
        return x() > 0 ? position % x() : 0;
    }

    // Virtual size large enough for the pager to look endless
    @Override
    public int e() {
        // For example, 3 real pages give 3 * 32400 = 97200 virtual positions.
        return x() < 1 ? 0 : x() * 32400;
    }

    // Maps a real position into the middle of the virtual range
    public int v(int position) {
        // 16200 is half of 32400, and count * 16200 is a multiple of count, so y() maps the result
        // back. With 3 pages, 1 becomes 48601, and 48601 % 3 = 1.
        return position + (Math.max(0, x()) * 16200);
    }

    public b.u.a.a_2 w() {
        return c;
    }

    /**
     * Any exception from the delegate's count is treated as zero pages.
     */
    public int x() {
        try {
            return w().e();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object j(ViewGroup container, int position) {
        // With no real pages, the delegate is still asked for position 0.
        if (x() < 1) {
            return c.j(container, 0);
        }
        return c.j(container, y(position));
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        if (x() < 1) {
            c.b(container, 0, object);
            return;
        }
        c.b(container, y(position), object);
    }

    @Override
    public boolean k(View view, Object object) {
        return c.k(view, object);
    }

    @Override
    public void m(DataSetObserver observer) {
        c.m(observer);
    }

    @Override
    public void n(Parcelable state, ClassLoader loader) {
        c.n(state, loader);
    }

    @Override
    public Parcelable o() {
        return c.o();
    }

    @Override
    public float h(int position) {
        return c.h(position);
    }

    @Override
    public CharSequence g(int position) {
        return c.g(y(position));
    }

    @Override
    public void d(ViewGroup container) {
        c.d(container);
    }

    @Override
    public void q(ViewGroup container, int position, Object object) {
        // Unlike j and b, the virtual position is passed through unchanged.
        c.q(container, position, object);
    }

    @Override
    public void t(ViewGroup container) {
        c.t(container);
    }

    @Override
    public int f(Object object) {
        return c.f(object);
    }

    @Override
    public void u(DataSetObserver observer) {
        c.u(observer);
    }
}
