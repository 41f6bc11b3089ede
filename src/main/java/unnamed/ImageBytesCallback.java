/*
 * Hands non-empty image bytes to the held listener's a(byte[]) and logs their length; otherwise it
 * calls the listener's a().
 */
package unnamed;

import com.bytedance.sdk.openadsdk.f.a.b.b_2;
import com.bytedance.sdk.openadsdk.f.a.b.c;
import com.bytedance.sdk.openadsdk.i.l.a;
import com.bytedance.sdk.openadsdk.i.q;

public final class ImageBytesCallback implements b_2 {
    public final a listener;

    public ImageBytesCallback(a listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(c result) {
    }

    @Override
    public void a(String url, byte[] bytes) {
        // A null or zero-length array falls through to a().
        if (bytes != null && bytes.length > 0 && this.listener != null) {
            q.b("ImageBytesHelper: ", "图片数据返回成功" + bytes.length);
            this.listener.a(bytes);
            return;
        }
        a callback = this.listener;
        if (callback != null) {
            callback.a();
        }
    }

    /**
     * b(c) also ends in a(). A null listener makes every path a no-op.
     */
    @Override
    public void b(c result) {
        a callback = this.listener;
        if (callback != null) {
            callback.a();
        }
    }
}
