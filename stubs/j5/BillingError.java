// Stand-in for the BillingConnector wrapper's error response (Play Billing is not served here).
package j5;

import i5.ErrorType;

public class BillingError {
    public final ErrorType errorType;
    public final String debugMessage;
    public final int responseCode;

    public BillingError(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }
}
