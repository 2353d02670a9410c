/*
 * Fills the activity with a WebView that runs JavaScript and whose client records each page start.
 * It also exposes an Ipc bridge to page scripts under the name ipc.
 */
package cn.zaldatra.batchmemo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public abstract class TauriActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    RustWebViewClient webViewClient = new RustWebViewClient();
    webView.setWebViewClient(webViewClient);
    // Ipc receives the same client instance, so the messages it logs carry the page's current URL.
    webView.addJavascriptInterface(new Ipc(webViewClient), "ipc");
    setContentView(webView);
    webView.loadUrl("http://tauri.localhost");
  }
}
