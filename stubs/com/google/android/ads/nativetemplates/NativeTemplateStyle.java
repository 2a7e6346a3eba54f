// Stand-in for the Google native ad templates' NativeTemplateStyle and its Builder: carries nothing.
package com.google.android.ads.nativetemplates;

public final class NativeTemplateStyle {
    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
