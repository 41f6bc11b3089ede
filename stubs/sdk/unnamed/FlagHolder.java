// Stands in for a library's holder of a static flag.
package unnamed;

public class FlagHolder {
    private static volatile boolean flag;

    public static void setFlag(boolean value) {
        flag = value;
    }
}
