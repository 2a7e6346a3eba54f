// Stand-in for ExoPlayer's MediaSource.
package d.f.b.b.n0;

public interface f_2 {
}
