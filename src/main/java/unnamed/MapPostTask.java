/*
 * A Callable that posts the given map to the URL taken from the helper, using an HTTP client built
 * on the helper's context, and returns null because the post is its only effect.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

public class MapPostTask implements Callable<Void> {
	public final AppResourceHelper request;
	public final Map params;

	public MapPostTask(AppResourceHelper helper, Map map) {
		request  = helper;
		params = map;
	}

	@Override
	public Void call() throws Exception {
		String url = AppResourceHelper.getUrl(request);
		HttpPostClient httpPost = new HttpPostClient(request.getContext());
		httpPost.post(url, params);
		return null;
	}
}
