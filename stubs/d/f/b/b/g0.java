// Stand-in for ExoPlayer's Timeline.
package d.f.b.b;

public abstract class g0 {
}
