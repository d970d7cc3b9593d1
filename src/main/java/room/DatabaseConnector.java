package room;

import androidx.sqlite.SQLiteDriver;

/**
 * A database file and the driver that opens connections to it.
 */
public final class DatabaseConnector {
    public final SQLiteDriver driver;
    public final String fileName;

    public DatabaseConnector(SQLiteDriver driver, String fileName) {
        this.driver = driver;
        this.fileName = fileName;
    }
}
