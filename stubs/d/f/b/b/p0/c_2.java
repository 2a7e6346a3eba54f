// Stand-in for ExoPlayer's DefaultTrackSelector: the stand-in player plays the one track MediaPlayer picks.
package d.f.b.b.p0;

public class c_2 {
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
