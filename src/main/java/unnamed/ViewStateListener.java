package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Listener for {@link View} attach/detach state.
 */
public interface ViewStateListener extends ViewListener
{
	/**
	 * Both callbacks receive the non-null view whose state changed.
	 */
	void onViewAttached(@NonNull View view);

	void onViewDetached(@NonNull View view);
}
