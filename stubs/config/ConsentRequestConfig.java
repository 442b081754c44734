// Stand-in for Google UMP consent SDK ConsentRequestParameters.Builder (not served here), an R8-merged
// class: kind picks its role, then the under-age-of-consent tag and the debug settings.
package config;

import consent.ConsentDebugSettings;

public class ConsentRequestConfig {
    private final int kind;
    private final boolean tagForUnderAgeOfConsent;
    public ConsentDebugSettings debugSettings;

    public ConsentRequestConfig(int kind, boolean tagForUnderAgeOfConsent) {
        this.kind = kind;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
