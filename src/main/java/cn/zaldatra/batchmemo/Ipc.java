/*
 * Bridges page JavaScript to native code: postMessage forwards each non-null message, with the
 * client's current URL, to a native method in the library loaded at class initialisation.
 */
package cn.zaldatra.batchmemo;

import android.webkit.JavascriptInterface;

public final class Ipc {
  public final RustWebViewClient webViewClient;

  static {
    System.loadLibrary("batchmemo_lib");
  }

  public Ipc(RustWebViewClient webViewClient) {
    this.webViewClient = webViewClient;
  }

  @JavascriptInterface
  public final void postMessage(String message) {
    if(message != null) {
      this.ipc(webViewClient.currentUrl, message);
    }
  }

  private final native void ipc(String url, String message);

  public static final class Companion {
  }
}
