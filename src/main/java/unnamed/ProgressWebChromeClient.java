/*
 * Watches page-load progress for a browser view. At 100 it sets progress state 7 on the result of
 * BrowserView.e and posts a ProgressCompleteTask 200 ms later on the calling thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mintegral.msdk.base.webview.BrowserView;

public final class ProgressWebChromeClient
  extends WebChromeClient
{
  public final BrowserView browserView;
  
  public ProgressWebChromeClient(BrowserView paramBrowserView)
  {
    browserView = paramBrowserView;
  }
  
  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    if (paramInt == 100)
    {
      BrowserView.e(browserView).setProgressState(7);
      new Handler().postDelayed(new ProgressCompleteTask(this), 200L);
    }
  }
}
