// Stand-in for the native templates' NativeTemplateStyle (not served here): the default style, nothing set.
package com.google.android.ads.nativetemplates;

/**
 * Empty, unlike the real style, which has a Builder.
 */
public class NativeTemplateStyle {
}
