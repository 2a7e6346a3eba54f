// Stand-in for ExoPlayer's PlaybackParameters.
package d.f.b.b;

public class w {
}
