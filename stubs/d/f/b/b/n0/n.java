// Stand-in for ExoPlayer's TrackGroupArray.
package d.f.b.b.n0;

public class n {
}
