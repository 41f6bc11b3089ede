/*
 * Works out at class load whether code runs on real Android: the libcore Memory class must load
 * and the Robolectric class must not.
 */
package unnamed;

public final class PlatformDetector {
    public static final Class<?> memoryClass = loadClass("libcore.io.Memory");
    public static final boolean isRobolectric = loadClass("org.robolectric.Robolectric") != null;

    public static boolean isAndroid() {
        return memoryClass != null && !isRobolectric;
    }

    public static Class<?> getMemoryClass() {
        return memoryClass;
    }

    public static <T> Class<T> loadClass(String className) {
        try {
            // Any Throwable from loading, not just ClassNotFoundException, makes this return null.
            return (Class<T>) Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }
}
