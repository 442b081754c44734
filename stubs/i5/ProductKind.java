// Stand-in for the BillingConnector wrapper's product type enum (Play Billing is not served here).
package i5;

public enum ProductKind {
    INAPP,
    SUBS
}
