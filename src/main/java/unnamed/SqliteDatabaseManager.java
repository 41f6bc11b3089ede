/*
 * Keeps one reference-counted SQLite connection per database name. openDatabase finds or creates
 * the holder for a name and acquires it, and closeDatabase finds the same holder and releases it.
 * The first acquire opens the writable database through the holder's helper, and the last release
 * closes it, so each open must be matched by one close. getInstance returns a single shared
 * manager and overwrites its context on every call, so holders created later use whichever context
 * was set last.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.umeng.commonsdk.service.UMGlobalContext;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SqliteDatabaseManager {


	public static SqliteDatabaseManager instance = null;
	public Context context;

	public ConcurrentHashMap<String, DatabaseHolder> holders = new ConcurrentHashMap<String, DatabaseHolder>();

	public static SqliteDatabaseManager getInstance(Context context)
	{
		if (instance == null) {
			synchronized(SqliteDatabaseManager.class) {
				if (instance == null) {
					instance = new SqliteDatabaseManager();
				}
			}
		}
		// This assignment runs on every call and sits outside the lock.
		instance.context = context ;

		return instance;
	}



	public synchronized void closeDatabase(String dbName) {
		DatabaseHolder holder = getDatabaseHolder(dbName) ;
		holder.release() ;
	}



	public final DatabaseHolder getDatabaseHolder(String dbName)
	{
		DatabaseHolder holder = null;
		// When reached through openDatabase or closeDatabase, the check and the put both run under
		// the manager's lock.
		if(holders.get(dbName) == null) {
			holder =  DatabaseHolder.create(context, dbName) ;
			holders.put(dbName, holder);
		} else {
			holder = holders.get(dbName);
		}
		return holder;
	}


	public synchronized SQLiteDatabase openDatabase(String dbName)
	{
		DatabaseHolder holder = getDatabaseHolder(dbName) ;
		return holder.acquire();
	}

	static class DatabaseHolder {
		public SQLiteDatabase database;
		public SQLiteOpenHelper helper;
		public AtomicInteger refCount = new AtomicInteger();

		public DatabaseHolder() {}

		public static DatabaseHolder create(Context context, String dbName)
		{
			// No database is opened here. The helper is built from the context returned by
			// UMGlobalContext, and the database itself is opened on the first acquire.
			Context ctx = UMGlobalContext.getAppContext(context) ;
			DatabaseHolder holder = new DatabaseHolder() ;
			holder.helper = DatabaseOpenHelper.get(ctx, dbName);
			return holder;
		}

		// closes the database once the last reference is released
		public synchronized void release() {
			// Any Throwable from the decrement or the close is caught and ignored, so release
			// never throws.
			try {
				if (refCount.decrementAndGet() ==  0) {
					database.close();
				}
			}

			catch (Throwable e) {
			}
		}

		public synchronized SQLiteDatabase acquire() {
			// Only the change from 0 to 1 opens the database. Later acquires return the same
			// instance: for example, three opens leave the count at 3 with one shared database.
			if (refCount.incrementAndGet() == 1) {
				database = helper.getWritableDatabase();
			}
			return database;
		}

	}

}
