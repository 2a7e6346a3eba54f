// Stand-in for ExoPlayer's TrackSelectionArray.
package d.f.b.b.p0;

public class g_2 {
}
