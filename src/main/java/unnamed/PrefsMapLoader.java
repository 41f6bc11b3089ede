package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ss.android.downloadlib.a.b_2;
import com.ss.android.downloadlib.a.i;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class PrefsMapLoader {
    /**
     * Never returns null. A missing, empty or unparsable value gives an empty map, and a failure
     * partway keeps the entries read before it.
     */
    public Map<String, b_2.a> loadMap(String prefsName, String keyName) {
        Map<String, b_2.a> map =new LinkedHashMap<>();
        try {
            SharedPreferences sharedPreferences = i.a().getSharedPreferences(prefsName, 0);
            String jsonText = sharedPreferences.getString(keyName,"");
            if (!TextUtils.isEmpty(jsonText)) {
                JSONObject item = new JSONObject(jsonText);
                Iterator<String> iterator =item.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject obj = item.optJSONObject(key);
                    // Values that are not JSON objects are skipped.
                    if (obj != null) {
                        b_2.a Info = b_2.a.a(obj);
                        map.put(key,Info);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
