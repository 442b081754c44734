// Stand-in for the native templates' NativeTemplateStyle (not served here): the default style, nothing set.
package templates;

public class TemplateStyle {
}
