// Stand-in for Play Core's AppUpdateInfo (r = updateAvailability, n = isUpdateTypeAllowed): no update.
package d.f.b.e.a.a;

public class a_2 {
    public int r() {
        return 1; // UPDATE_NOT_AVAILABLE
    }

    public boolean n(int updateType) {
        return false;
    }
}
