// Stand-in for Google UMP consent SDK OnConsentInfoUpdateFailureListener (not served here).
package consent;

public interface ConsentUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}
