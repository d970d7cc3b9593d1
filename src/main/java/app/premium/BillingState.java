package app.premium;

/**
 * What the billing side reports about the premium product: the billing state flow holds one of
 * the subclasses in this package; the premium screen maps each to its UI.
 */
public abstract class BillingState {
}
