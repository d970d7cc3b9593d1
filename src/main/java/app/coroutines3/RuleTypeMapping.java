/*
 * Lookup table indexed by IgnoreRuleType ordinal and sized to the enum's constant count; entries
 * left at 0 match no case.
 */
package app.coroutines3;

import app.db.model.IgnoreRuleType;

public abstract class RuleTypeMapping {
    public static final int[] $EnumSwitchMapping$0;
    static {
        int[] iArr = new int[IgnoreRuleType.values().length];
        try {
            // Ordinal 0 maps to the first switch case.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
