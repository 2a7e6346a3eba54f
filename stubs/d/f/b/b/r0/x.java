// Stand-in for ExoPlayer's Util (v = getUserAgent).
package d.f.b.b.r0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class x {
    public static String v(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // Omits the trailing ExoPlayer library version that Util.getUserAgent appends.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
