/*
 * A subscriber that asks the fragment to refresh whenever an UpdateEvent arrives on the stream,
 * and ignores every other object.
 */
package unnamed;

import com.sydania.api.event.UpdateEvent;
import com.jalnorio.frankly.fragment.BaseFragment;

import io.reactivex.functions.Consumer;

public class UpdateEventConsumer implements Consumer<Object> {
	public final BaseFragment fragment;

	public UpdateEventConsumer(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(Object o) throws Exception {
		if (o instanceof UpdateEvent) {
			this.fragment.handleUpdate();
		}

	}
}
