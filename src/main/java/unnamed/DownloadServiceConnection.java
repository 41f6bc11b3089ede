/*
 * Hands a download request to a bound Android service once the binding connects. On connect it
 * wraps the binder in a Messenger and passes it to b.a with the downloader. It then copies the
 * downloader's settings through a b.a holder into a Bundle and sends that as one message. On
 * disconnect it passes null to the same b.a call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.mtgdownload.b;

public final class DownloadServiceConnection implements ServiceConnection {
    /**
     * Source of every value copied into the request, and the first argument of the b.a calls on
     * connect and disconnect.
     */
    public final b downloader;

    public DownloadServiceConnection(b downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        g.a(b.a(), "ServiceConnection.onServiceConnected");
        b.a(this.downloader, new Messenger(service));
        try {
            // Pass the download request to the bound service
            Message msg = Message.obtain(null, 4);
            b.a info = new b.a(b.d(this.downloader), b.e(this.downloader), b.f(this.downloader));
            info.e = b.g(this.downloader);
            info.f = b.h(this.downloader);
            info.a = b.i(this.downloader);
            info.g = b.j(this.downloader);
            info.i = b.k(this.downloader);
            info.j = b.l(this.downloader);
            info.k = b.m(this.downloader);
            info.l = b.n(this.downloader);
            info.h = b.o(this.downloader);
            info.m = b.p(this.downloader);
            info.n = b.q(this.downloader);
            info.o = b.r(this.downloader);
            // These keys must match the names the receiving service reads, because a Bundle lookup
            // with an unknown key just returns null or the default.
            Bundle data = new Bundle();
            data.putString("mComponentName", info.b);
            data.putString("mTitle", info.c);
            data.putString("mUrl", info.d);
            data.putString("mMd5", info.e);
            data.putString("mTargetMd5", info.f);
            data.putString("mReqClz", info.a);
            data.putStringArray("succUrls", info.g);
            data.putStringArray("faiUrls", info.i);
            data.putStringArray("startUrls", info.j);
            data.putStringArray("pauseUrls", info.k);
            data.putStringArray("cancelUrls", info.l);
            data.putStringArray("carryonUrls", info.h);
            data.putBoolean("rich_notification", info.m);
            data.putBoolean("mSilent", info.n);
            data.putBoolean("mWifiOnly", info.o);
            msg.setData(data);
            // replyTo gives the service the Messenger in downloader.u to answer on.
            msg.replyTo = this.downloader.u;
            b.s(this.downloader).send(msg);
        } catch (RemoteException e) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        g.a(b.a(), "ServiceConnection.onServiceDisconnected");
        b.a(this.downloader, null);
    }
}
