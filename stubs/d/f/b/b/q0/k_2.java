// Stand-in for ExoPlayer's DefaultBandwidthMeter (measures nothing here).
package d.f.b.b.q0;

public class k_2 implements d_2, t {
}
