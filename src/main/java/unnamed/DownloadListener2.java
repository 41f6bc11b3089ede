/*
 * Callback adapter that hands the wrapped downloader to the static b_2.e when its a() event fires.
 * The b() and c() events are ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.downloadnew.a.b_2;

public class DownloadListener2 implements com.bytedance.sdk.openadsdk.i.f.a
{
    public final b_2 downloader;
    
    public DownloadListener2(b_2 downloader) {
        this.downloader = downloader;
    }
    
    @Override
    public void a() {
        b_2.e(this.downloader);
    }
    
    @Override
    public void b() {
    }
    
    @Override
    public void c() {
    }
}
