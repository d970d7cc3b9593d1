package app.library;

/**
 * cache is built once per holder, with argument 10, beside the database it was given.
 */
public final class DatabaseHolder {

    public final j2.v_2 database;
    public final EntityInsertAdapter cache;

    public DatabaseHolder(j2.v_2 db) {
        super();
        database = db;
        cache = new EntityInsertAdapter(10);
    }
}
