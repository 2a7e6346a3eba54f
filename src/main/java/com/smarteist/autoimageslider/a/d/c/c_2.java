/*
 * Saves three ints alongside a view's base saved state so they survive recreation. The Parcel
 * constructor reads k, l and m in the same order that writeToParcel writes them after the
 * superclass state, and the two orders must stay in step. The public constructor wraps the
 * superclass state with all three at 0 until they are set through e (k), f (l) and d (m).
 */
package com.smarteist.autoimageslider.a.d.c;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class c_2 extends View.BaseSavedState {

    public static final Parcelable.Creator<c_2> CREATOR = new Parcelable.Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel in) {
            return new c_2(in);
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };
    private int k;
    private int l;
    private int m;


    private c_2(Parcel in) {
        super(in);
        k = in.readInt();
        l = in.readInt();
        m = in.readInt();
    }


    public c_2(Parcelable state) {
        super(state);
    }

    public int a() {
        return m;
    }


    public int b() {
        return k;
    }


    public int c() {
        return l;
    }


    public void d(int prevPageCount) {
        this.m = prevPageCount;
    }


    public void e(int position) {
        this.k = position;
    }


    public void f(int prevScrollPosition) {
        this.l = prevScrollPosition;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(k);
        out.writeInt(l);
        out.writeInt(m);
    }
}
