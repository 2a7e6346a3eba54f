// Stand-in for PRDownloader's entry point (com.downloader.PRDownloader; a(url, dirPath, fileName) = download).
package d.c;

import d.c.q.b_2;

public class g_2 {
    public static b_2 a(String url, String dirPath, String fileName) {
        return new b_2(url, dirPath, fileName);
    }
}
