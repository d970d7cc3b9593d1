/*
 * Actions for the premium screen's main button; PremiumClickListener switches on ordinals 0, 1, 2,
 * so order matters.
 */
package premium;

public enum PremiumAction {
    Purchase,
    Retry,
    None
}
