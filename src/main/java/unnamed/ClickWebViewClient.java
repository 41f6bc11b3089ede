/*
 * Follows a click's redirect chain inside a WebView and reports each step to the manager f, doing
 * its bookkeeping under the monitor object returned by f.a(). Both shouldOverrideUrlLoading and
 * onPageStarted pass the new URL to f.a(manager, url) and then consult the object from f.d; a true
 * answer runs f.e and f.c. Page start and page finish also inject a script that calls
 * navigator.vibrate with an empty pattern, which cancels any running vibration.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.d.b_2;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.click.f;

import java.util.HashMap;
import java.util.Map;

public final class ClickWebViewClient
  extends WebViewClient
{
  public final f clickManager;
  public final String sourceId;
  public final String sourceName;
  public final Context context;
  public final String extraParam;
  
  public ClickWebViewClient(f clickManager, String sourceId, String sourceName, Context context, String extraParam)
  {
    this.clickManager = clickManager;
    this.sourceId = sourceId;
    this.sourceName = sourceName;
    this.context = context;
    this.extraParam = extraParam;
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    synchronized (f.a())
    {
      g.a(f.a(), "override js跳转：" + url);
      // q is set here and cleared at the next onPageStarted, which adds an extra marker to its log
      // prefix when p or q is set.
      this.clickManager.q = true;
      f.g(this.clickManager);
      // When f.b is true the URL is dropped: f.h and f.c run, and returning true keeps the WebView
      // from loading it.
      if (f.b(this.clickManager))
      {
        f.h(this.clickManager);
        f.c(this.clickManager);
        return true;
      }
      f.a(this.clickManager, url);
      if ((f.d(this.clickManager) != null) && 
        (f.d(this.clickManager).b(url)))
      {
        f.e(this.clickManager);
        f.h(this.clickManager);
        f.c(this.clickManager);
        return true;
      }
    }
    // Otherwise the URL is loaded explicitly into the WebView from f.j, and true is returned so it
    // is not loaded twice. When f.i is true, that WebView's current URL, if non-null, is sent as
    // the Referer header.
    if (f.i(this.clickManager))
    {
      Map<String, String> headers = new HashMap<String, String>();
      if (f.j(this.clickManager).getUrl() != null) {
        headers.put("Referer", f.j(this.clickManager).getUrl());
      }
      f.j(this.clickManager).loadUrl(url, headers);
    }
    else
    {
      f.j(this.clickManager).loadUrl(url);
    }
    return true;
  }
  
  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    try
    {
      g.a(f.a(), "onReceivedSslError IS_SP_CBT_CF:" + MIntegralConstans.IS_SP_CBT_CF);
      if ((MIntegralConstans.IS_SP_CBT_CF) && (handler != null)) {
        handler.cancel();
      }
      // The error is reported through b_2 only when the source id and name are both non-empty;
      // exceptions are printed, so none escapes the callback.
      if ((!TextUtils.isEmpty(this.sourceId)) && (!TextUtils.isEmpty(this.sourceName)))
      {
        String sourceId = this.sourceId;
        String sourceName = this.sourceName;
        String url = view.getUrl();
        
        new b_2(context).a(extraParam, sourceName, sourceId, url);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public final void onReceivedError(WebView view, int errno, String description, String url)
  {
    g.b(f.a(), "onReceivedError: errno = " + errno + ", url: " + view.getUrl() + ",\n onReceivedError：, description: " + description + ", failingUrl: " + url);
    // Bookkeeping runs under the shared lock. The report to the object from f.d, carrying the
    // WebView's current URL, the description and f.l, is made after the lock is released.
    synchronized (f.a())
    {
      f.e(this.clickManager);
      f.k(this.clickManager);
      f.c(this.clickManager);
    }
    if (f.d(this.clickManager) != null) {
      f.d(this.clickManager).a(view.getUrl(), description, f.l(this.clickManager));
    }
  }
  
  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    try
    {
      view.loadUrl("javascript:window.navigator.vibrate([]);");
      if (f.b(this.clickManager))
      {
        f.a(this.clickManager, 0);
        f.c(this.clickManager);
      }
      else
      {
        this.clickManager.q = false;
        // The first start on a WebView only tags it; every later start sets p. Nothing here clears
        // p, so all further log lines carry the extra marker.
        if (view.getTag() == null) {
          view.setTag("has_first_started");
        } else {
          this.clickManager.p = true;
        }
        synchronized (f.a())
        {
          String prefix = "加载页面-开始：";
          if ((this.clickManager.p) || (this.clickManager.q)) {
            prefix = prefix + "（重定向）";
          }
          if (URLUtil.isHttpsUrl(url)) {
            g.d(f.a(), prefix + url);
          } else {
            g.b(f.a(), prefix + url);
          }
          f.a(this.clickManager, url);
          if ((f.d(this.clickManager) != null) && (f.d(this.clickManager).a(url)))
          {
            f.e(this.clickManager);
            f.c(this.clickManager);
          }
          else
          {
            f.f(this.clickManager);
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    try
    {
      view.loadUrl("javascript:window.navigator.vibrate([]);");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
