// Stand-in for Google UMP consent SDK OnConsentInfoUpdateSuccessListener (not served here).
package consent;

public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}
