/*
 * Produces on demand a failure message that includes the current size of the held list, with
 * prefix text picked by variant: 0 for hiding folders, 1 for hiding songs, 2 and 3 for sharing,
 * and any other value for a MediaStore delete request.
 */
package app.menu;

import functions.Supplier;

import java.util.List;

public final class FailureMessageSupplier implements Supplier {

    public final int variant;

    public final List items;

    public FailureMessageSupplier(int variant, List list) {
        this.variant = variant;
        this.items = list;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The count is read when invoke runs, not when the supplier is built.
                return fragment.HashBuilder.withCount(this.items.size(), "Hide selected folders failed count=");
            case 1:
                return fragment.HashBuilder.withCount(this.items.size(), "Hide selected songs failed count=");
            case 2:
                return fragment.HashBuilder.withCount(this.items.size(), "Share selected music failed count=");
            case 3:
                return fragment.HashBuilder.withCount(this.items.size(), "Share music failed count=");
            default:
                return fragment.HashBuilder.withCount(this.items.size(), "Create MediaStore delete request failed. count=");
        }
    }
}
