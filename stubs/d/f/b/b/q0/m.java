// Stand-in for ExoPlayer's DefaultDataSourceFactory(Context, userAgent, listener): media is requested with this
// User-Agent.
package d.f.b.b.q0;

import android.content.Context;

public class m implements g_2.a_2 {
    public final String userAgent;

    public m(Context context, String userAgent, t listener) {
        // context and listener are dropped, so transfers go unreported.
        this.userAgent = userAgent;
    }
}
