package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;

public class YunosHostnameVerifier implements HostnameVerifier {
    public final com.umeng.commonsdk.statistics.idtracking.s tracker;

    public YunosHostnameVerifier(com.umeng.commonsdk.statistics.idtracking.s tracker) {
        this.tracker = tracker;
    }

    // The session is always checked against this fixed host, not the requested one
    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        // A fresh BrowserCompatHostnameVerifier is built on each call, so no verifier state
        // carries over between sessions.
        return new BrowserCompatHostnameVerifier().verify("cmnsguider.yunos.com", sslSession);
    }
}
