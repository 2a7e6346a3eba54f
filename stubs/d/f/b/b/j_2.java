// Stand-in for ExoPlayer's ExoPlayerFactory (a = newSimpleInstance).
package d.f.b.b;

import android.content.Context;

import d.f.b.b.p0.c_2;

public class j_2 {
    public static f0 a(Context context, c_2 trackSelector) {
        // trackSelector is unused; ExoPlayer selects tracks with it.
        return new f0(context);
    }
}
