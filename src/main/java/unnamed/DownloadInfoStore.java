/*
 * Saves a map from numeric ids to download-info objects as one JSON object string in a named
 * SharedPreferences file, and reads it back. Keys become decimal strings on save and are parsed
 * with Long.valueOf on load. Values are turned into JSON with b() and rebuilt with a(JSONObject).
 * A LinkedHashMap keeps the JSON key order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class DownloadInfoStore
{
  public Map<Long, com.ss.android.downloadlib.a.c.a> loadDownloadInfos(String paramPrefsName, String paramKey)
  {
    Map<Long, com.ss.android.downloadlib.a.c.a> localLinkedHashMap = new LinkedHashMap<>();
    try
    {
      String str = com.ss.android.downloadlib.a.i.a().getSharedPreferences(paramPrefsName, 0).getString(paramKey, "");
      // A missing key yields the default "" and so an empty map. Any parse failure, such as a
      // non-numeric key, is printed, and the method returns the entries read before it.
      if (!TextUtils.isEmpty(str))
      {
        JSONObject localJSONObject = new JSONObject(str);
        Iterator<String> localIterator = localJSONObject.keys();
        while (localIterator.hasNext())
        {
          String localId = localIterator.next();
          JSONObject localEntry = localJSONObject.optJSONObject(localId);
          if (localEntry != null) {
            localLinkedHashMap.put(Long.valueOf(localId), com.ss.android.downloadlib.a.c.a.a(localEntry));
          }
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localLinkedHashMap;
  }
  
  public void saveDownloadInfos(String paramPrefsName, String paramKey, Map<Long, com.ss.android.downloadlib.a.c.a> paramMap)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      for (Map.Entry<Long, com.ss.android.downloadlib.a.c.a> localEntry : paramMap.entrySet())
      {
        if (localEntry != null) {
          localJSONObject.put(String.valueOf(localEntry.getKey()), localEntry.getValue().b());
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // The write runs even when serialization threw, so a failure partway through the map stores
    // only the entries added so far.
    com.ss.android.downloadlib.a.i.a().getSharedPreferences(paramPrefsName, 0).edit().putString(paramKey, localJSONObject.toString()).apply();
  }
}
