/*
 * Closes the given ImageDialogFragment when its bound view is clicked. Butter Knife's
 * DebouncingOnClickListener calls doClick and drops rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnorio.frankly.dialog.ImageDialogFragment;
import com.jalnorio.frankly.dialog.ImageDialogFragment$$ViewBinder;

public class DialogCloseClickListener extends DebouncingOnClickListener {

    public final ImageDialogFragment$$ViewBinder binder;
    public final ImageDialogFragment fragment;

    public DialogCloseClickListener(ImageDialogFragment$$ViewBinder binder, ImageDialogFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override public void doClick(View view) {
      fragment.close();
    }

}
