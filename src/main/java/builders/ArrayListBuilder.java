package builders;

import java.util.ArrayList;

/**
 * A list filled in one go and then handed out: built by CollectionUtils.createListBuilder, filled
 * with add, finished with CollectionUtils.build or CollectionUtils.toList.
 */
public final class ArrayListBuilder<E> extends ArrayList<E> {
}
