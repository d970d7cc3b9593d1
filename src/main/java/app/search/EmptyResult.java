/*
 * A search result value that holds only the active filter. equals, hashCode and toString all
 * depend on that one field, and equals compares it with ==, so two results are equal only when
 * they hold the same filter instance.
 */
package app.search;

import androidx.annotation.NonNull;

public final class EmptyResult implements SearchResult {
  public final SearchFilter filter;

  public EmptyResult(@NonNull SearchFilter filter) {
    super();
    this.filter = filter;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EmptyResult)) {
      return false;
    } else {
      EmptyResult result = (EmptyResult)other;
      return this.filter == result.filter;
    }
  }

  @Override
  public int hashCode() {
    SearchFilter item = this.filter;
    return item.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "EmptyResult(filter=" + this.filter + ")";
  }
}
