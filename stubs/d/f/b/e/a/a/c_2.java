// Stand-in for Play Core's AppUpdateManagerFactory (a = create).
package d.f.b.e.a.a;

import android.content.Context;

public class c_2 {
    /**
     * Ignores the context, which Play Core needs.
     */
    public static b_2 a(Context context) {
        return new b_2();
    }
}
