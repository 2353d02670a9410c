/*
 * Records the URL of the page the WebView last began loading, starting at about:blank, so that
 * other code can read it.
 */
package cn.zaldatra.batchmemo;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class RustWebViewClient extends WebViewClient {
  public String currentUrl = "about:blank";

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    currentUrl = url;
  }
}
