// Stand-in for PRDownloader's Progress (k = currentBytes, l = totalBytes).
package d.c;

public class i_2 {
    public long k;
    public long l;

    public i_2(long currentBytes, long totalBytes) {
        this.k = currentBytes;
        this.l = totalBytes;
    }
}
