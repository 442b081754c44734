/*
 * An unchecked exception that carries a numeric kind and an optional wrapped exception, which
 * getCause returns for every kind.
 */
package app.hex;

public final class HexEncodingException extends IllegalStateException {
    public final int kind;
    public Exception cause;

    public HexEncodingException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    /**
     * This constructor always sets kind to 2.
     */
    public HexEncodingException(String message, Exception cause) {
        super(message);
        kind = 2;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        switch (kind) {
            case 0:
                return cause;
            case 1:
                return cause;
            default:
                return cause;
        }
    }
}
