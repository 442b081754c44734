// Stand-in for Google UMP consent SDK ConsentRequestParameters (not served here).
package consent;

import config.ConsentRequestConfig;

public class ConsentRequest {
    private final ConsentRequestConfig config;

    public ConsentRequest(ConsentRequestConfig config) {
        this.config = config;
    }
}
