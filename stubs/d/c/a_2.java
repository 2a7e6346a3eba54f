// Stand-in for PRDownloader's Error: handed to OnDownloadListener when a download fails.
package d.c;

/**
 * Carries no details; PRDownloader's Error tells server errors from connection errors.
 */
public class a_2 {
}
