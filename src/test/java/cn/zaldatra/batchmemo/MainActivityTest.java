package cn.zaldatra.batchmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Before
  public void printLog() {
    ShadowLog.stream = System.out;
  }

  @Test
  public void startShowsAdThenPage() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    System.out.println("pkg " + activity.getPackageName() + " children " + activity.contentRoot.getChildCount());
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("children " + activity.contentRoot.getChildCount());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(1, activity.contentRoot.getChildCount());
    WebView webView = (WebView) activity.contentRoot.getChildAt(0);
    Ipc ipc = (Ipc) shadowOf(webView).getJavascriptInterface("ipc");
    ipc.webViewClient.onPageStarted(webView, "http://tauri.localhost/notes", null);
    ipc.postMessage("{\"cmd\":\"save\"}");
    ipc.postMessage(null);
  }
}
