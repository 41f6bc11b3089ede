package unnamed;

import org.json.JSONObject;

/**
 * Хранит объект SDK вместе с параметрами в виде {@link JSONObject}
 */

public class JsonRequestHolder implements com.bytedance.sdk.openadsdk.downloadnew.core.b.a {
    public final com.bytedance.sdk.openadsdk.d.a owner;
    public final JSONObject json;

    /**
     * Neither argument is checked, so either field may hold null.
     */
    public JsonRequestHolder(com.bytedance.sdk.openadsdk.d.a owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }
}
