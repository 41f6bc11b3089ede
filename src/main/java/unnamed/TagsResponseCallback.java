/*
 * Handles a successful tags response. It marks the response as received and parses the body. When
 * the body contains tags, the current tags are replaced with the server's and persisted. The
 * server tags are then merged with the pending local diff into the state to sync, which is
 * persisted too.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class TagsResponseCallback extends RestClient.HttpCallback {

    public final AppInfoMap owner;

    public TagsResponseCallback(AppInfoMap appInfoMap) {
        owner = appInfoMap;
    }

    @Override
    public void onSuccess(String responseBody) {
        AppInfoMap.setResponseReceived(true);
        try {
            JSONObject result = new JSONObject(responseBody);
            if (result.has("tags")) {
                // The diff between current and to-sync tags must be computed under the lock before
                // current state is overwritten, because it has to reflect the old values.
                synchronized (owner.syncLock) {
                    JSONObject tags = owner.generateJsonDiff(owner.currentState.values.optJSONObject("tags"), owner.getStateToSync().values.optJSONObject("tags"), null, null);
                    owner.currentState.values.put("tags", result.optJSONObject("tags"));
                    owner.currentState.persistState();
                    owner.getStateToSync().mergeTags(result, tags);
                    owner.getStateToSync().persistState();
                }
            }
        } catch (JSONException exception) {
            // Malformed JSON is only printed, and the received flag set above stays true.
            exception.printStackTrace();
        }
    }
}
