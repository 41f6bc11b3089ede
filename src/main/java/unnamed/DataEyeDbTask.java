/*
 * Database task that passes null to its superclass, stores the manager afterwards, and ignores the
 * database, returning a new Object.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DataEyeDbTask extends DatabaseTask {
    public DataEyeDbTask(com.dataeye.c.m manager) {
        super( null );
        this.manager = manager;
    }

    @Override
    public Object doInDatabase(SQLiteDatabase db) {
        return new Object();
    }
}
