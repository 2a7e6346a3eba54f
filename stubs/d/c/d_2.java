// Stand-in for PRDownloader's OnPauseListener.
package d.c;

public interface d_2 {
    void onPause();
}
