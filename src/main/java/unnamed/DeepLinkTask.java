/*
 * Records a deep link and queues a request that describes it. The link is URL-encoded as UTF-8 and
 * handed to setDeepLink. The request's parameter map carries apiType 8, the given service, domain
 * "app", action "deeplink", and a JSON object holding the unencoded link. The request is then sent
 * as message 102 to the Handler returned by zz.c(). Any failure along the way is caught and
 * dropped.
 */
package unnamed;

import android.os.Message;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class DeepLinkTask implements Runnable {

    public final com.tendcloud.tenddata.game.zz sdk;
    public final String deepLink;
    public final com.tendcloud.tenddata.game.a service;

    public DeepLinkTask(com.tendcloud.tenddata.game.zz sdk, String deepLink, com.tendcloud.tenddata.game.a service) {
        this.sdk = sdk;
        this.deepLink = deepLink;
        this.service = service;
    }

    @Override
    public void run() {
        try {
            String encodedLink = URLEncoder.encode(this.deepLink, "utf-8");
            com.tendcloud.tenddata.game.du.a().setDeepLink(encodedLink);

            com.tendcloud.tenddata.game.zz.a request = new com.tendcloud.tenddata.game.zz.a();
            request.paraMap.put("apiType", 8);
            request.paraMap.put("service", this.service);
            request.paraMap.put("domain", "app");
            request.paraMap.put("action", "deeplink");

            Map m = new TreeMap();
            m.put("link", this.deepLink);
            request.paraMap.put("data", new JSONObject(m));
            Message.obtain(com.tendcloud.tenddata.game.zz.c(), 102, request).sendToTarget();
        } catch (Throwable e) {
        }

    }

}
