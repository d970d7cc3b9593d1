package e9

/*
 * The keyset page queries of the songs paging source under the short names it calls them by;
 * each is the app's query task of that shape.
 */

/** The song row of one id, with its album's artwork path. */
typealias q1_2 = app.library.EntityLookup

/** The first page of songs in one of the eight sort orders. */
typealias z1_2 = app.library.SongListQuery2

/** The page before or after an anchor in added-time order. */
typealias a2_2 = app.library.SongQuery

/** The page before or after an anchor in title order. */
typealias b2_2 = app.library.SongPageQuery

/** The page before or after an anchor in size or duration order, then title and id. */
typealias y1_2 = app.library.SongPageQuery2
