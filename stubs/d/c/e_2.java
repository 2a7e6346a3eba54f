// Stand-in for PRDownloader's OnProgressListener (a = onProgress).
package d.c;

public interface e_2 {
    void a(i_2 progress);
}
