/*
 * A request subclass whose headers are fixed at construction. getHeaders returns the same map
 * object on every call, so later changes to that map are visible. The method, the two strings and
 * the listener go unchanged to the superclass.
 */
package unnamed;

import java.util.Map;

public class HeaderedAdRequest extends com.bytedance.sdk.adnet.a.f {

    public final com.bytedance.sdk.openadsdk.core.o adModel;
    public final Map headers;

    public HeaderedAdRequest(com.bytedance.sdk.openadsdk.core.o adModel, int method, String str, String str2,
            com.bytedance.sdk.adnet.core.m.a listener, Map headers) {
        super(method, str, str2, listener);
        this.adModel = adModel;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws com.bytedance.sdk.adnet.err.a {
        return headers;
    }
}
