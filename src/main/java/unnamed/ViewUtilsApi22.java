/*
 * Sets a view's left, top, right and bottom in one call by invoking View's
 * setLeftTopRightBottom(int, int, int, int) through reflection. The Method and the lookup flag are
 * held in static fields shared by every instance. setLeftTopRightBottom always runs the lookup
 * step first and invokes the method only if one was found.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(22)
public class ViewUtilsApi22 extends ViewUtilsBase {
    public static Method sSetLeftTopRightBottomMethod;
    public static boolean reflectionInitialized;

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        initSetLeftTopRightBottom();
        if (sSetLeftTopRightBottomMethod != null) {
            try {
                sSetLeftTopRightBottomMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
                throw new RuntimeException(e2.getCause());
            }
        }
    }

    // Looks up the hidden View method once and caches it
    @SuppressLint({"PrivateApi"})
    public final void initSetLeftTopRightBottom() {
        if (!reflectionInitialized) {
            try {
                sSetLeftTopRightBottomMethod = View.class.getDeclaredMethod("setLeftTopRightBottom", int.class, int.class, int.class, int.class);
                sSetLeftTopRightBottomMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi22", "Failed to retrieve setLeftTopRightBottom method", e);
            }
            // Set even when the lookup failed, so the method is searched for only once and
            // sSetLeftTopRightBottomMethod then stays null.
            reflectionInitialized = true;
        }
    }
}
