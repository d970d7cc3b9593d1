package app.search;

/**
 * What the search screen lists: the search history while the query is blank (History), the rows
 * found (Results), or nothing found for the selected filter (EmptyResult).
 */
public sealed interface SearchResult permits History, Results, EmptyResult {
}
