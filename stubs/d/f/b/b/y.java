// Stand-in for ExoPlayer's Player interface and its EventListener (y.b_2: A0 = onRepeatModeChanged,
// a = onPlaybackParametersChanged, c = onLoadingChanged, d = onPositionDiscontinuity, f = onPlayerError,
// g = onSeekProcessed, i = onShuffleModeEnabledChanged, j = onPlayerStateChanged, k = onTimelineChanged,
// o = onTracksChanged). States: 1 idle, 2 buffering, 3 ready, 4 ended.
package d.f.b.b;

import d.f.b.b.n0.n;
import d.f.b.b.p0.g_2;

public interface y {
    interface b_2 {
        default void A0(int repeatMode) {
        }

        default void a(w playbackParameters) {
        }

        default void c(boolean isLoading) {
        }

        default void d(int reason) {
        }

        default void f(h_2 error) {
        }

        default void g() {
        }

        default void i(boolean shuffleModeEnabled) {
        }

        default void j(boolean playWhenReady, int playbackState) {
        }

        default void k(g0 timeline, Object manifest, int reason) {
        }

        default void o(n trackGroups, g_2 trackSelections) {
        }
    }
}
