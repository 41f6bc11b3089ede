// Stand-in for a DataEye analytics SDK class that the fragments name unqualified, DatabaseTask: plain, sends no data.
package unnamed;

public class DatabaseTask {
    public com.dataeye.c.m manager;

    public DatabaseTask(com.dataeye.c.m p0) {}

    public Object doInDatabase(android.database.sqlite.SQLiteDatabase p0) { return null; }
}
