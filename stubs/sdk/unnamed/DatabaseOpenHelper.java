// Stand-in for an Umeng analytics SDK class that the fragments name unqualified, DatabaseOpenHelper: plain, sends no data.
package unnamed;

public class DatabaseOpenHelper {
    public static android.database.sqlite.SQLiteOpenHelper get(android.content.Context p0, String p1) { return null; }
}
