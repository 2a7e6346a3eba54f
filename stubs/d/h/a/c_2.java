// Stand-in for PushDownAnim's PushDownAnimList (f = setScale, c/d = push/release durations,
// e = setOnClickListener): sets the click listener on every view.
package d.h.a;

import android.view.View;

public class c_2 {
    private final View[] views;
    private float scale;
    private long pushDuration;
    private long releaseDuration;

    /**
     * Adds no touch listeners, so unlike PushDownAnim none of the views shrink when pressed.
     */
    c_2(View... views) {
        this.views = views;
    }

    public c_2 f(float scale) {
        this.scale = scale;
        return this;
    }

    public c_2 c(long duration) {
        this.pushDuration = duration;
        return this;
    }

    public c_2 d(long duration) {
        this.releaseDuration = duration;
        return this;
    }

    public c_2 e(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
