/*
 * Property that moves a view's right and bottom edges to the given point while keeping its left
 * and top. For example, point (120.6, 80.4) gives a right edge of 121 and a bottom edge of 80.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class ViewPointProperty extends Property<View, PointF> {

    public ViewPointProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public PointF get(View view) {
        return null;
    }

    @Override
    public void set(View view, PointF point) {

        ViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
    }
}
