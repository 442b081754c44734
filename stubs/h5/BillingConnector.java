// Stand-in for the BillingConnector wrapper around Google Play Billing (not served here): it answers
// "unpaid". Connecting succeeds and fetches the given product ids, a purchase flow started by the app
// never completes by itself, and only a test records a purchase (recordPurchase).
package h5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import i5.ErrorType;
import i5.ProductKind;
import j5.BillingError;
import j5.ProductEntry;
import j5.PurchaseRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

public class BillingConnector {
    private static BillingConnector current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ProductEntry> fetched = new ArrayList<>();
    private final List<PurchaseRecord> owned = new ArrayList<>(); // only recordPurchase adds
    private boolean connected;
    private boolean purchasesFetched;

    public BillingCallback d;
    public List<String> e; // non-consumable product ids
    public boolean i; // acknowledge purchases automatically
    public boolean j; // consume purchases automatically (consumable ids only; none are set)
    public boolean k; // logging

    /**
     * Context and key are ignored; the real connector builds a Play BillingClient from the context
     * and checks purchase signatures with the key.
     */
    public BillingConnector(Context context, String base64Key) {
    }

    // connect(): the listener hears of the products and of the owned purchases afterwards.
    public void e() {
        connected = true;
        current = this;
        log("Connected; fetching products " + e);
        handler.post(() -> {
            fetched.clear();
            if (e != null) {
                for (String id : e) {
                    // Each id becomes a product as it stands, while the real connector asks Play
                    // for each product's details and reports only those Play returns.
                    fetched.add(new ProductEntry(id));
                }
            }
            if (d != null) {
                d.onProductsFetched(new ArrayList<>(fetched));
            }
            purchasesFetched = true;
            if (d != null) {
                d.onPurchasedProductsFetched(ProductKind.INAPP, new ArrayList<>(owned));
            }
        });
    }

    // purchase(): with no Play Store the flow stays open; it ends only through recordPurchase.
    public void l(Activity activity, String productId) {
        if (checkProduct(productId)) {
            log("Purchase flow started for " + productId);
        }
    }

    // isReady()
    public boolean i() {
        return connected && !fetched.isEmpty();
    }

    // isSubscriptionSupported(): 1 supported, 2 not supported, 3 disconnected. No subscriptions here.
    public int j() {
        return connected ? 2 : 3;
    }

    // isPurchased(): 1 client not ready, 2 purchases not fetched yet, 3 yes, 4 no.
    public int h(ProductEntry product) {
        if (!i()) {
            return 1;
        }
        if (!purchasesFetched) {
            return 2;
        }
        for (PurchaseRecord purchase : owned) {
            if (purchase.productId.equals(product.productId)) {
                return 3;
            }
        }
        return 4;
    }

    // consumePurchase()
    public void c(PurchaseRecord purchase) {
        if (checkProduct(purchase.productId)) {
            // Removing the record is the whole consumption here; the real connector asks Play to
            // consume the purchase and reports once Play answers.
            if (owned.remove(purchase)) {
                deliver(listener -> listener.onPurchaseConsumed(purchase));
            } else {
                error(ErrorType.CONSUME_ERROR, "Item not owned: " + purchase.productId, 8);
            }
        }
    }

    // release()
    public void m() {
        connected = false;
        if (current == this) {
            current = null;
        }
    }

    // Test hook, called by no app code: delivers to the last connected connector's listener what Play
    // would after a payment (on the main looper). A pending payment is only reported as a warning
    // (index 6). With no connected connector nothing happens.
    public static void recordPurchase(String productId, boolean pending) {
        BillingConnector connector = current;
        if (connector == null) {
            return;
        }
        if (pending) {
            connector.error(ErrorType.ACKNOWLEDGE_WARNING, "Payment is still pending. Payment is not acknowledged.", 99);
        } else {
            PurchaseRecord purchase = new PurchaseRecord(productId, UUID.randomUUID().toString());
            connector.owned.add(purchase);
            connector.deliver(listener -> listener.onProductsPurchased(Collections.singletonList(purchase)));
            if (connector.i && connector.e != null && connector.e.contains(productId)) {
                connector.deliver(listener -> listener.onPurchaseAcknowledged(purchase));
            }
        }
    }

    private boolean checkProduct(String productId) {
        if (!i()) {
            error(ErrorType.CLIENT_NOT_READY, "Client is not ready yet", 99);
            return false;
        }
        for (ProductEntry product : fetched) {
            if (product.productId.equals(productId)) {
                return true;
            }
        }
        error(ErrorType.PRODUCT_NOT_EXIST, "The product ID: " + productId + " doesn't seem to exist", 99);
        return false;
    }

    private void error(ErrorType type, String message, int responseCode) {
        log("Error " + type + ": " + message);
        deliver(listener -> listener.onBillingError(this, new BillingError(type, message, responseCode)));
    }

    private void deliver(Consumer<BillingCallback> event) {
        handler.post(() -> {
            if (d != null) {
                event.accept(d);
            }
        });
    }

    private void log(String message) {
        if (k) {
            Log.d("BillingConnector", message);
        }
    }
}
