// Stand-in for Play Core's AppUpdateManager (a = getAppUpdateInfo, b = startUpdateFlowForResult):
// no update is ever available, and no update flow starts.
package d.f.b.e.a.a;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public class b_2 {
    public Task<a_2> a() {
        return new Task<>(new a_2());
    }

    /**
     * Arguments are ignored; Play Core launches the update intent with them.
     */
    public boolean b(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
