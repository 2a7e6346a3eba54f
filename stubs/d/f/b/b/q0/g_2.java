// Stand-in for ExoPlayer's DataSource and its Factory (g_2.a_2).
package d.f.b.b.q0;

public interface g_2 {
    interface a_2 {
    }
}
