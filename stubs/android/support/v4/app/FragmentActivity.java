// Stand-in for the old support library's FragmentActivity, which Glide 3 names in its API; the app has none.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
