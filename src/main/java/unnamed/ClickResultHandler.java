/*
 * Receives URL outcome callbacks and reports each to a click manager through static g.a helpers,
 * several of them overloads named a that differ by argument count. Four of the five callbacks can
 * end in markSuccess, which sets success on the object returned by g.g and then calls g.a.a with
 * the manager alone.
 */
package unnamed;

import android.text.TextUtils;

public final class ClickResultHandler implements com.mintegral.msdk.click.f.a {
  public final com.mintegral.msdk.click.g.a clickManager;

  public ClickResultHandler(com.mintegral.msdk.click.g.a clickManager) {
    this.clickManager = clickManager;
  }

  /**
   * Returns the result of g.a.a(manager, url); the false, true report always runs, and markSuccess
   * only when that result is true.
   */
  @Override public final boolean a(String url) {
    boolean listenerResult = com.mintegral.msdk.click.g.a.a(clickManager, url);
    com.mintegral.msdk.click.g.a.a(clickManager, false, true, url, "");
    if (listenerResult) {
      markSuccess();
    }
    return listenerResult;
  }

  /**
   * Like a(String), but a true result also triggers the true, true report before markSuccess.
   */
  @Override public final boolean b(String url) {
    boolean listenerResult = com.mintegral.msdk.click.g.a.a(clickManager, url);
    com.mintegral.msdk.click.g.a.a(clickManager, false, true, url, "");
    if (listenerResult) {
      com.mintegral.msdk.click.g.a.a(clickManager, true, true, url, "");
      markSuccess();
    }
    return listenerResult;
  }

  /**
   * Always reports with false, false and returns false without marking success.
   */
  @Override public final boolean c(String url) {
    com.mintegral.msdk.click.g.a.a(clickManager, false, false, url, "");
    return false;
  }

  /**
   * Stores location as content and reports with the fixed text timeout before marking success.
   */
  @Override public final void a(String url, String location) {
    com.mintegral.msdk.click.g.a.a(clickManager, url);
    com.mintegral.msdk.click.g.g(clickManager.this$0).setContent(location);
    com.mintegral.msdk.click.g.a.a(clickManager, true, false, url, "timeout");
    markSuccess();
  }

  /**
   * Locks clickManager.this$0 so the flag and the following call happen together with respect to
   * other code holding that lock.
   */
  public final void markSuccess() {
    synchronized (clickManager.this$0) {
      com.mintegral.msdk.click.g.g(clickManager.this$0).setSuccess(true);
      com.mintegral.msdk.click.g.a.a(clickManager);
    }
  }

  /**
   * Null or empty exceptionMsg and location leave existing values untouched; the message is still
   * passed to the report call even when empty.
   */
  @Override public final void a(String url, String exceptionMsg, String location) {
    if (!TextUtils.isEmpty(exceptionMsg)) {
      com.mintegral.msdk.click.g.g(clickManager.this$0).setExceptionMsg(exceptionMsg);
    }
    if (!TextUtils.isEmpty(location)) {
      com.mintegral.msdk.click.g.g(clickManager.this$0).setContent(location);
    }
    com.mintegral.msdk.click.g.a.a(clickManager, url);
    com.mintegral.msdk.click.g.a.a(clickManager, true, false, url, exceptionMsg);
    markSuccess();
  }
}
