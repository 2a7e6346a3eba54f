// Stand-in for PushDownAnim (t = setPushDownAnimTo(View), u = setPushDownAnimTo(View...),
// v = setScale, b/a = push/release durations): sets the click listener; scale and durations are only stored.
package d.h.a;

import android.view.View;

public class b_2 {
    private final View view;
    private float scale;
    private long pushDuration;
    private long releaseDuration;

    private b_2(View view) {
        this.view = view;
    }

    /**
     * Sets no touch listener, so unlike PushDownAnim the view never shrinks when pressed.
     */
    public static b_2 t(View view) {
        return new b_2(view);
    }

    public static c_2 u(View... views) {
        return new c_2(views);
    }

    public b_2 v(float scale) {
        this.scale = scale;
        return this;
    }

    public b_2 b(long duration) {
        this.pushDuration = duration;
        return this;
    }

    public b_2 a(long duration) {
        this.releaseDuration = duration;
        return this;
    }

    public b_2 setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
