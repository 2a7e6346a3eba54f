// Stand-in for PRDownloader's OnDownloadListener (a = onDownloadComplete, b = onError).
package d.c;

public interface c_2 {
    void a();

    void b(a_2 error);
}
