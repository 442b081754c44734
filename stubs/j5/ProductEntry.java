// Stand-in for the BillingConnector wrapper's fetched product (Play Billing is not served here).
// Without the Play Store there is no price to show, so price stays null.
package j5;

public class ProductEntry {
    public final String productId;
    public String price;

    public ProductEntry(String productId) {
        this.productId = productId;
    }
}
