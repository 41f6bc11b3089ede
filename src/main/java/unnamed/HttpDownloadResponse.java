/*
 * Wraps an already-opened HttpURLConnection as a downloader response. The stream, status code and
 * header map are captured at construction and handed back unchanged, and d disconnects the
 * connection.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public class HttpDownloadResponse implements com.ss.android.socialbase.downloader.h.e {
    public final com.bytedance.sdk.openadsdk.downloadnew.a.a.f request;
    public final InputStream inputStream;
    /**
     * a(String) looks up headers by exact key, so a missing header yields null.
     */
    public final Map headers;
    public final int statusCode;
    public final HttpURLConnection connection;

    public HttpDownloadResponse(com.bytedance.sdk.openadsdk.downloadnew.a.a.f request, InputStream inputStream, Map map, int i, HttpURLConnection httpURLConnection) {
        this.request = request;
        this.inputStream = inputStream;
        this.headers = map;
        this.statusCode = i;
        this.connection = httpURLConnection;
    }

    @Override // com.ss.android.socialbase.downloader.h.e
    public InputStream a() {
        return this.inputStream;
    }

    @Override // com.ss.android.socialbase.downloader.h.e
    public int b() {
        return this.statusCode;
    }

    @Override // com.ss.android.socialbase.downloader.h.e
    public void c() {
    }

    @Override // com.ss.android.socialbase.downloader.h.e
    public void d() {
        // Any exception from disconnect is swallowed, so releasing the response never throws to
        // the caller.
        try {
            this.connection.disconnect();
        } catch (Exception ignored) {
        }
    }

    @Override // com.ss.android.socialbase.downloader.h.e
    public String a(String str) {
        return (String) this.headers.get(str);
    }
}
