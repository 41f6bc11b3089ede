/*
 * Turns a network response for an ad request into exactly one listener call plus, when logEnabled
 * is set, one call that records the outcome. Method a handles a delivered response: it extracts
 * JSON, builds a result object and branches on its code and payload. Method b handles a failed
 * request and picks an error code and message. Both methods read the same five fields, which are
 * set once in the constructor. Every branch except success passes "load_ad_duration_no_ad" to the
 * recording call; success passes "load_ad_duration".
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.f_2;
import com.bytedance.sdk.openadsdk.core.h_2;

import org.json.JSONObject;

public class AdLoadCallback implements com.bytedance.sdk.adnet.core.m.a<JSONObject> {

    public final com.bytedance.sdk.openadsdk.AdSlot adSlot;
    public final boolean logEnabled;
    public final int adType;
    public final com.bytedance.sdk.openadsdk.core.n.a listener;
    public final com.bytedance.sdk.openadsdk.core.o adLoader;

    public AdLoadCallback(com.bytedance.sdk.openadsdk.core.o adLoader,
                   com.bytedance.sdk.openadsdk.core.n.a listener,
                   boolean logEnabled,
                   com.bytedance.sdk.openadsdk.AdSlot APIAdSlot,
                   int adType) {
        this.adLoader = adLoader;
        this.listener = listener;
        this.logEnabled = logEnabled;
        this.adSlot = APIAdSlot;
        this.adType = adType;
    }

    @Override
    public void a(final com.bytedance.sdk.adnet.core.m<JSONObject> response) {
        // A null here is treated as a parse failure, reported with code -1 and the text "mate
        // parse_fail"; the early return keeps the try block from running on null JSON.
        JSONObject ret = com.bytedance.sdk.openadsdk.core.o.a(adLoader, response.a);
        if (ret == null) {
            com.bytedance.sdk.openadsdk.core.o.a(adLoader, listener);
            if (logEnabled) {
                com.bytedance.sdk.openadsdk.core.o.a(adLoader, response.e,
                        adSlot.getCodeId(),
                        adType, null, "load_ad_duration_no_ad",
                        -1, "mate parse_fail");
            }
            return;
        }

        try {
            com.bytedance.sdk.openadsdk.core.o.a result =
                    ((com.bytedance.sdk.openadsdk.core.o.a) null).a(ret, adSlot);
            // A non-empty f that differs from the value h_2.a currently returns for this loader is
            // handed to h_2.a; an empty or equal f leaves it as is.
            if (!TextUtils.isEmpty(result.f)
                    && !result.f.equals(h_2.a(com.bytedance.sdk.openadsdk.core.o.a(adLoader)))) {
                h_2.a(com.bytedance.sdk.openadsdk.core.o.a(adLoader), result.f);
            }

            // Only code 20000 counts as success. Any other code goes straight to the listener with
            // the message f_2.a gives for it, and result.c becomes the recorded text.
            if (result.b != 20000) {
                // 错误请求
                listener.a(result.b, f_2.a(result.b));
                if (logEnabled) {
                    com.bytedance.sdk.openadsdk.core.o.a(adLoader, response.e,
                            adSlot.getCodeId(), adType, result, "load_ad_duration_no_ad",
                            result.b, String.valueOf(result.c));
                }
            } else {
                // A success code with no e payload is still a failure. It is recorded as code -1
                // with "parse_fail", like the catch branch.
                if (result.e == null) {
                    // 没有广告
                    com.bytedance.sdk.openadsdk.core.o.a(adLoader, listener);
                    if (logEnabled) {
                        com.bytedance.sdk.openadsdk.core.o.a(adLoader, response.e,
                                adSlot.getCodeId(),
                                adType, result, "load_ad_duration_no_ad", -1, "parse_fail");
                    }
                } else {
                    // 成功
                    result.e.c(ret.toString());
                    // The raw JSON text was attached to result.e just before this call. The
                    // recorded code is then 20000 with an empty message.
                    listener.a(result.e);
                    if (logEnabled) {
                        com.bytedance.sdk.openadsdk.core.o.a(adLoader, response.e,
                                adSlot.getCodeId(),
                                adType, result, "load_ad_duration",
                                20000, "");
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable from parsing, the listener or the recording call ends up here,
            // including one thrown by listener.a after a success was already delivered.
            com.bytedance.sdk.openadsdk.i.q.b("NetApiImpl", "get ad error: ", e);
            com.bytedance.sdk.openadsdk.core.o.a(adLoader, listener);
            if (logEnabled) {
                com.bytedance.sdk.openadsdk.core.o.a(adLoader, response.e, adSlot.getCodeId(),
                        adType, null, "load_ad_duration_no_ad", -1, "parse_fail");
            }
        }
    }

    @Override
    public void b(final com.bytedance.sdk.adnet.core.m<JSONObject> response) {
        // If the error is an adnet.err.e, the no-ad path runs with code -1. Any other error
        // reaches the listener as a code and message pair.
        Exception error = response.c;
        if (error instanceof com.bytedance.sdk.adnet.err.e) {
            com.bytedance.sdk.openadsdk.core.o.a(adLoader, listener);
            if (logEnabled) {
                com.bytedance.sdk.openadsdk.core.o.a(adLoader, response.e,
                        adSlot.getCodeId(),
                        adType, null, "load_ad_duration_no_ad", -1,
                        f_2.a(-1));
            }
        } else {
            // These defaults are kept unless both the error and response.b are non-null. For
            // example, an error with a null response.b still reports -2, and getMessage may return
            // null.
            int code = -2;
            String message = f_2.a(-2);
            com.bytedance.sdk.adnet.face.a.a_2 errorResponse = response.b;
            if (!(error == null || errorResponse == null)) {
                code = errorResponse.a;
                message = error.getMessage();
            }
            listener.a(code, message);
            if (logEnabled) {
                com.bytedance.sdk.openadsdk.core.o.a(adLoader, response.e,
                        adSlot.getCodeId(),
                        adType, null, "load_ad_duration_no_ad",
                        code, message);
            }
        }
    }

}
