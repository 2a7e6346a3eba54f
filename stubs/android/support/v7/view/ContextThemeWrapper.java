// Stand-in for the old support library's ContextThemeWrapper, which JiaoZiVideoPlayer checks for.
package android.support.v7.view;

public class ContextThemeWrapper extends android.content.ContextWrapper {
    /**
     * Only the base context is taken; the library class also applies a theme, which this one never
     * does.
     */
    public ContextThemeWrapper(android.content.Context base) {
        super(base);
    }
}
