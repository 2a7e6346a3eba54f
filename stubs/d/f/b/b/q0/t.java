// Stand-in for ExoPlayer's TransferListener.
package d.f.b.b.q0;

public interface t {
}
