/*
 * A search result value that wraps a list of past search entries. equals compares the two lists
 * with a null-safe equality check, but hashCode calls the list directly, so it expects history to
 * be non-null, as the annotation requires.
 */
package app.search;

import androidx.annotation.NonNull;

import java.util.List;

import app.equality.NullSafeEquals;

public final class History implements SearchResult {
  public final List history;

  public History(@NonNull List history) {
    super();
    this.history = history;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof History)) {
      return false;
    } else {
      History result = (History)other;
      return NullSafeEquals.areEqual(this.history, result.history);
    }
  }

  @Override
  public int hashCode() {
    List entries = this.history;
    return entries.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "History(history=" + this.history + ")";
  }
}
