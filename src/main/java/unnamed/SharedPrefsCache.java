/*
 * Static helpers for reading and writing SharedPreferences files, plus a process-wide in-memory
 * map of values keyed by file name and then by key. Every method routes the file name through
 * getSpName, so null and empty names share one default file. Writes go to disk with apply and then
 * into the cache, while getCachedString reads the cache first and fills it from disk on a miss.
 * The map sits behind a SoftReference, so the garbage collector may drop it, and putCache then
 * starts a fresh one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class SharedPrefsCache {
	/**
	 * The outer map is keyed by resolved file name and the inner maps by key, and a null stored
	 * for a key reads the same as a missing entry.
	 */
	public static SoftReference<Map<String, Map<String, Object>>> memoryCache;

	public static void clearPrefs(Context context, String name) {
		SharedPreferences.Editor editor = getPrefs(context, name).edit();
		editor.clear();
		editor.apply();
		// The cached entries are cleared too, so that later cached reads do not return values just
		// removed from disk.
		clearMemoryCache(name);
	}

	public static String getSpName(String name) {
		// TextUtils.isEmpty treats null and "" alike, so both resolve to the default name.
		return TextUtils.isEmpty(name) ? "sphelper_ttopenadsdk" : name;
	}

	public static void clearMemoryCache(String name) {
		if (memoryCache != null && memoryCache.get() != null) {
			Map<String, Object> map = memoryCache.get().get(getSpName(name));
			if (map != null) {
				map.clear();
			}

		}
	}

	public static SharedPreferences getPrefs(Context context, String name) {
		if (context == null) {
			// Without a context there is no file, and the getters below then fall back to their
			// defaults.
			return null;
		} else {
			name = getSpName(name);
			return context.getSharedPreferences(name, 0);
		}
	}

	public static Object getCachedValue(String name, String key) {
		if (memoryCache != null) {
			Map<String, Map<String, Object>> cache = memoryCache.get();
			if (cache != null) {
				name = getSpName(name);
				Map<String, Object> map = cache.get(name);
				if (map != null) {
					return map.get(key);
				}
			}
		}

		return null;
	}

	public static String getStringPref(Context context, String name, String key, String defaultValue) {
		SharedPreferences prefs = getPrefs(context, name);
		return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
	}

	public static Object getTypedPref(Context context, String prefName, String key, String type) {
		prefName = getSpName(prefName);
		// A missing key, or no context, gives null for every type. Type names match
		// case-insensitively, and an unrecognised type also gives null.
		if (!hasPref(context, prefName, key)) {
			return null;
		} else if (type.equalsIgnoreCase("string")) {
			return getStringPref(context, prefName, key, null);
		} else if (type.equalsIgnoreCase("boolean")) {
			return getBoolPref(context, prefName, key, false);
		} else if (type.equalsIgnoreCase("int")) {
			return getIntPref(context, prefName, key, 0);
		} else if (type.equalsIgnoreCase("long")) {
			return getLongPref(context, prefName, key, 0L);
		} else if (type.equalsIgnoreCase("float")) {
			return getFloatPref(context, prefName, key, 0.0F);
		} else {
			return type.equalsIgnoreCase("string_set") ? getStringPref(context, prefName, key, null) : null;
		}
	}

	public static void putCache(String name, String key, Object value) {
		// The outer map is rebuilt when none exists yet or the soft reference has been cleared.
		if (memoryCache == null || memoryCache.get() == null) {
			Map<String, Map<String, Object>> cache = new HashMap();
			memoryCache = new SoftReference(cache);
		}

		name = getSpName(name);
		Map<String, Map<String, Object>> map = memoryCache.get();
		if (map.get(name) == null) {
			map.put(name, new HashMap());
		}

		map.get(name).put(key, value);
	}

	public static synchronized <T> void putPref(Context context, String name, String key, T value) {
		SharedPreferences prefs = getPrefs(context, name);
		if (prefs != null) {
			// The disk write is skipped when the cache already holds an equal value, while a cache
			// miss always writes.
			if (!value.equals(getCachedValue(name, key))) {
				SharedPreferences.Editor editor = prefs.edit();
				// Only Boolean, String, Integer, Long and Float reach the editor, and a value of
				// any other type writes nothing to the file yet is still cached below.
				if (value instanceof Boolean) {
					editor.putBoolean(key, (Boolean)value);
				}

				if (value instanceof String) {
					editor.putString(key, (String)value);
				}

				if (value instanceof Integer) {
					editor.putInt(key, (Integer)value);
				}

				if (value instanceof Long) {
					editor.putLong(key, (Long)value);
				}

				if (value instanceof Float) {
					editor.putFloat(key, (Float)value);
				}

				editor.apply();
				putCache(name, key, value);
			}
		}
	}

	public static void removePref(Context context, String name, String key) {
		SharedPreferences prefs = getPrefs(context, name);
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove(key);
			editor.apply();
			// Caching null makes later cached reads miss and fall through to the file.
			putCache(name, key, null);
		}
	}

	public static Map<String, ?> getAllPrefs(Context context, String name) {
		SharedPreferences prefs = getPrefs(context, name);
		return prefs.getAll();
	}

	public static String getCachedString(Context context, String name, String key, String type) {
		Object result = getCachedValue(name, key);
		if (result != null) {
			// Values come back as text through string concatenation.
			return result + "";
		} else {
			// A key absent from both the cache and the file yields the string "null", and the null
			// cached here stays a miss, so the next call reads the file again.
			result = getTypedPref(context, name, key, type);
			putCache(name, key, result);
			return result + "";
		}
	}

	public static int getIntPref(Context context, String name, String key, int defaultValue) {
		SharedPreferences prefs = getPrefs(context, name);
		return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
	}

	public static float getFloatPref(Context context, String name, String key, float defaultValue) {
		SharedPreferences prefs = getPrefs(context, name);
		return prefs == null ? defaultValue : prefs.getFloat(key, defaultValue);
	}

	public static boolean getBoolPref(Context context, String name, String key, boolean defaultValue) {
		SharedPreferences prefs = getPrefs(context, name);
		return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
	}

	public static long getLongPref(Context context, String name, String key, long defaultValue) {
		SharedPreferences prefs = getPrefs(context, name);
		return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
	}

	public static boolean hasPref(Context context, String name, String key) {
		SharedPreferences prefs = getPrefs(context, name);
		// Returns false when there is no context, so callers see the key as absent.
		return prefs != null && prefs.contains(key);
	}
}
