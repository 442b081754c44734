// Stand-in for the BillingConnector wrapper's event listener (Play Billing is not served here).
package h5;

import i5.ProductKind;
import j5.BillingError;
import j5.ProductEntry;
import j5.PurchaseRecord;

import java.util.List;

public interface BillingCallback {
    void onProductsFetched(List<ProductEntry> products);

    void onPurchasedProductsFetched(ProductKind productType, List<PurchaseRecord> purchases);

    void onProductsPurchased(List<PurchaseRecord> purchases);

    void onPurchaseAcknowledged(PurchaseRecord purchase);

    void onPurchaseConsumed(PurchaseRecord purchase);

    void onBillingError(BillingConnector connector, BillingError error);
}
