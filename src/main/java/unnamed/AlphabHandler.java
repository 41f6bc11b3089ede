/*
 * Handles two message kinds on the given looper and sends network requests built from the fields
 * of the shared request object. Each message builds a new request manager from the request's
 * context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alphab.a_2;

public final class AlphabHandler extends Handler {

    public final com.alphab.a.b.b request;

    public AlphabHandler(com.alphab.a.b.b request, Looper looper) {
        super(looper);
        this.request = request;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.what is compared against c_3 and d_3 as they are at handling time, and c_3 is
        // checked first. Other values are ignored.
        if (msg.what == request.c_3) {
            Context context = request.a_4;
            if (context == null) {
                return;
            }
            com.mintegral.msdk.base.common.net.c requestManager =
                    new com.alphab.a.b.e(context, com.alphab.i.c.a(context).b()
                            .a());

            // An empty or null b sends nothing. Otherwise the response goes to an
            // AlphabResponseListener bound to this handler.
            if (!TextUtils.isEmpty(request.b)) {
                requestManager.a(request.b, new com.mintegral.msdk.base.common.net.l()
                        , new AlphabResponseListener(this));
            }
        } else if (msg.what == request.d_3) {
            // This branch does not check the context for null, unlike the first one.
            Context context = request.a_4;
            final com.mintegral.msdk.base.common.net.c requestManager =
                    new com.alphab.a.b.e(context, com.alphab.i.c.a(context).b()
                            .a());

            com.mintegral.msdk.base.utils.g.a("AlphabReqImpl", "setting  is request");

            requestManager.b(a_2.a_4, request.f, request.g_3);
        }
    }

}
