/*
 * Supplies one fragment argument or action, chosen by mode. Mode 0 clears the fragment's cache
 * file and returns Unit; modes 1 and 3 return targetType and query, with "" when absent; mode 2
 * returns targetId; any other mode returns resultRequestKey, which can be null.
 */
package app.library2;

import kotlin.Unit;
import functions.Supplier;

public final class ArgumentReader implements Supplier {
    public final int mode;
    public final OnlineCoverSearchFragment owner;

    public ArgumentReader(OnlineCoverSearchFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String fallback = "";
        OnlineCoverSearchFragment fragment = owner;
        switch (mode) {
            case 0: {
                fragment.clearCacheFile();
                return Unit.INSTANCE;
            }
            case 1: {
                String targetType = fragment.requireArguments().getString("targetType");
                return targetType != null ? targetType : fallback;
            }
            case 2: {
                // Bundle.getLong gives 0 when the key is missing.
                return fragment.requireArguments().getLong("targetId");
            }
            case 3: {
                String query = fragment.requireArguments().getString("query");
                return query != null ? query : fallback;
            }
            default: {
                return fragment.requireArguments().getString("resultRequestKey");
            }
        }
    }
}
