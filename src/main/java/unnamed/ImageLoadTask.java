/*
 * Runnable that captures a loader and the arguments of one image request, namely URL, request
 * type, target width and height, and scale type, so the call can run later. run passes all six
 * values unchanged to a static method on the loader's class.
 */
package unnamed;

import android.widget.ImageView;

public class ImageLoadTask implements Runnable {
    public final com.bytedance.sdk.openadsdk.f.a.b loader;
    public final String url;
    public final com.bytedance.sdk.openadsdk.f.a.b.b_2 requestType;
    public final int width;
    public final int height;
    public final ImageView.ScaleType scaleType;

    public ImageLoadTask(com.bytedance.sdk.openadsdk.f.a.b loader, String url, com.bytedance.sdk.openadsdk.f.a.b.b_2 requestType, int width, int height, ImageView.ScaleType scaleType) {
        this.loader = loader;
        this.url = url;
        this.requestType = requestType;
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    @Override // java.lang.Runnable
    public void run() {
        com.bytedance.sdk.openadsdk.f.a.b.a(loader, url, requestType, width, height, scaleType);
    }
}
