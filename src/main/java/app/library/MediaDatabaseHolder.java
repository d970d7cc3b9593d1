/*
 * Pairs a Database with an EntityInsertAdapter that is created with the argument 12.
 */
package app.library;

import app.datastore.Database;

public final class MediaDatabaseHolder {
	public final Database database;
	public final EntityInsertAdapter mediaCache;

	public MediaDatabaseHolder(Database database) {
		this.database = database;
		this.mediaCache = new EntityInsertAdapter(12);
	}
}
