// Stand-in for ExoPlayer's BandwidthMeter.
package d.f.b.b.q0;

public interface d_2 {
}
