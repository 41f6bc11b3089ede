/*
 * Observer that calls a() on the held ActivityChooserView whenever the observed data set changes,
 * after the base onChanged handling.
 */
package unnamed;

import android.database.DataSetObserver;
import android.support.v7.widget.ActivityChooserView;

public class ActivityChooserDataObserver extends DataSetObserver {

    public final ActivityChooserView chooserView;

    public ActivityChooserDataObserver(ActivityChooserView chooserView) {
        super();
        this.chooserView = chooserView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.chooserView.a();
    }
}
