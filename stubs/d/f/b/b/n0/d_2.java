// Stand-in for ExoPlayer's ExtractorMediaSource and its Factory (d_2.b_2; a = createMediaSource): the media's Uri
// and the data source factory it is read with.
package d.f.b.b.n0;

import android.net.Uri;

import d.f.b.b.q0.g_2;

public class d_2 implements f_2 {
    public final Uri uri;
    public final g_2.a_2 dataSourceFactory;

    d_2(Uri uri, g_2.a_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static class b_2 {
        private final g_2.a_2 dataSourceFactory;

        public b_2(g_2.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public d_2 a(Uri uri) {
            return new d_2(uri, dataSourceFactory);
        }
    }
}
