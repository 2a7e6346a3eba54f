// Stand-in for ExoPlayer's ExoPlaybackException.
package d.f.b.b;

public class h_2 extends Exception {
    public h_2(String message) {
        super(message);
    }
}
