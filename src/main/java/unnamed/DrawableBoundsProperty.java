/*
 * Animatable property that treats a drawable's top-left corner as a PointF. get reads the corner
 * from the current bounds, and set moves the bounds there while keeping width and height.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * 这里是用来操作drawable边界属性变化的工具类
 */
public final class DrawableBoundsProperty extends Property<Drawable, PointF> {
    /**
     * Scratch rectangle reused by every get and set on this instance, so neither call allocates a
     * Rect.
     */
    public Rect bounds;

    public DrawableBoundsProperty(Class<PointF> type, String name) {
        super(type, name);
        bounds = new Rect();
    }

    @Override
    public void set(Drawable object, PointF value) {
        object.copyBounds(bounds);
        // Coordinates are rounded, so (10.6, 3.4) moves the corner to (11, 3).
        bounds.offsetTo(Math.round(value.x), Math.round(value.y));
        object.setBounds(bounds);
    }

    @Override
    public PointF get(Drawable object) {
        object.copyBounds(bounds);
        return new PointF(bounds.left, bounds.top);
    }
}
