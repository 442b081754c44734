// Stand-in for the BillingConnector wrapper's purchase (Play Billing is not served here).
package j5;

public class PurchaseRecord {
    public final String productId;
    public final String purchaseToken;

    public PurchaseRecord(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
