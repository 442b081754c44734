// Stand-in for Google UMP consent SDK ConsentRequestParameters and its Builder (not served here):
// the under-age-of-consent tag and the debug settings.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final Builder builder;

    public ConsentRequestParameters(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;
        /**
         * A public field where the real builder has setConsentDebugSettings. This builder also has
         * no build(), so parameters come from the constructor.
         */
        public ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }
    }
}
