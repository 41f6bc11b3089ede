/*
 * Wraps another callback of the same type. a() is forwarded as is. a(String) first passes a fixed
 * message to com.ss.android.downloadlib.a.i.d().a, then calls l() on the download controller, and
 * only then forwards the string. The wrapped callback is called without a null check, so it must
 * not be null.
 */
package unnamed;

/**
 * Storage permission callback that shows a notice when the permission is denied.
 */
public class StorageDenialListener implements com.ss.android.a.a.a.k {

    public final com.ss.android.downloadlib.a.g downloadController;
    public final com.ss.android.a.a.a.k listener;

    public StorageDenialListener(com.ss.android.downloadlib.a.g downloadController, com.ss.android.a.a.a.k listener) {
        this.downloadController = downloadController;
        this.listener = listener;
    }

    @Override
    public void a() {
        this.listener.a();
    }

    @Override
    public void a(String str) {
        com.ss.android.downloadlib.a.i.d().a(com.ss.android.downloadlib.a.i.a(), "您已禁止使用存储权限，请授权后再下载", null, 1);
        this.downloadController.l();
        this.listener.a(str);
    }
}
