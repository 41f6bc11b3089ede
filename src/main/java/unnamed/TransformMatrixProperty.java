/*
 * Animation property that writes float arrays into a ChangeTransform.b through its a method. get
 * always returns null, so an animator using it needs explicit start values.
 */
package unnamed;

import android.support.transition.ChangeTransform;
import android.util.Property;

public final class TransformMatrixProperty extends Property<ChangeTransform.b, float[]> {

    public TransformMatrixProperty(Class type, String name) {
      super(type, name);
    }

    @Override
    public void set(ChangeTransform.b object, float[] value) {
      object.a(value);
    }

    @Override
    public float[] get(ChangeTransform.b object) {
      return null;
    }

}
