/*
 * Base type for entries that expose a summary key string.
 */
package app.library2;

public abstract class SummaryEntry {


    public abstract String getSummary();
}
