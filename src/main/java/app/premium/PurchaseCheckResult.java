/*
 * Three possible outcomes of a purchase check, consumed by BillingLambda kinds 0 and 1.
 */
package app.premium;

public enum PurchaseCheckResult {
    HasRelevantPurchase,
    NoRelevantPurchase,
    Failed
}
