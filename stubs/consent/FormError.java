// Stand-in for Google UMP consent SDK FormError (not served here): a = error code, b = message.
package consent;

public class FormError {
    public final int a;
    public final String b;

    public FormError(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
