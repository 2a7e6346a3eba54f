// Stand-in for ExoPlayer's TrackSelection with its AdaptiveTrackSelection.Factory (a_2.a_3).
package d.f.b.b.p0;

import d.f.b.b.q0.d_2;

public interface a_2 {
    class a_3 {
        public a_3(d_2 bandwidthMeter) {
        }
    }
}
