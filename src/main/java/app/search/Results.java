/*
 * A search result value that wraps the rows to display. equals, hashCode and toString all delegate
 * to the list, so Results holding element-wise equal lists compare equal; equals calls
 * items.equals and so needs items to be non-null.
 */
package app.search;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class Results implements SearchResult {
  public final ArrayList items;

  public Results(ArrayList items) {
    super();
    this.items = items;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Results)) {
      return false;
    } else {
      Results result = (Results)other;
      return this.items.equals(result.items);
    }
  }

  @Override
  public int hashCode() {
    ArrayList list = this.items;
    return list.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "Results(items=" + this.items + ")";
  }
}
