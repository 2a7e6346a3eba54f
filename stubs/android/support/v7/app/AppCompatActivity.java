// Stand-in for the old support library's AppCompatActivity, which JiaoZiVideoPlayer checks for; the app's screens are androidx ones.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
