// Stand-in for PRDownloader's OnCancelListener; callers give it no body, so onCancel does nothing by default.
package d.c;

public interface b_2 {
    default void onCancel() {
    }
}
