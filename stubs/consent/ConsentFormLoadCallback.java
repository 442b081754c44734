// Stand-in for Google UMP consent SDK ConsentForm.OnConsentFormDismissedListener (not served here).
package consent;

public interface ConsentFormLoadCallback {
    void onConsentFormDismissed(FormError formError);
}
