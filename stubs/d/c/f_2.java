// Stand-in for PRDownloader's OnStartOrResumeListener (a = onStartOrResume).
package d.c;

public interface f_2 {
    void a();
}
