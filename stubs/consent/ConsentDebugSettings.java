// Stand-in for Google UMP consent SDK ConsentDebugSettings (not served here).
package consent;

public class ConsentDebugSettings {
    private final int debugGeography;

    public ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }
}
