/*
 * Each run sends one request to url with both middle arguments null, the value 60000 and the
 * stored tag, reporting through the stored callback.
 */
package unnamed;

public final class TimedRequestTask implements Runnable {
  public final String url;
  public final RequestHelper.HttpCallback callback;
  public final String tag;

  public TimedRequestTask(String url, RequestHelper.HttpCallback callback, String tag) {
    this.url = url;
    this.callback = callback;
    this.tag = tag;
  }

  @Override public void run() {
    RequestHelper.sendRequest(url, null, null, callback, 60000, tag);
  }
}
