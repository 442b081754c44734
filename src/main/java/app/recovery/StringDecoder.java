package app.recovery;

import java.util.Arrays;

/**
 * Holds the scan's hidden strings. Their encoded values and the decoding are not part of this
 * source: every slot is empty and decode hands its input back unchanged, so the mount-point command
 * cannot start and FolderScanTask takes its fallback, primary external storage.
 */
public final class StringDecoder {
    public static final String[] encoded = new String[11];

    static {
        Arrays.fill(encoded, "");
    }

    public static String decode(String value) {
        return value;
    }
}
