/*
 * Robolectric tests for MainActivity's launch flow. A splash ad is shown in a container stacked
 * over the WebView and then removed. The WebView is the fallback when the ad SDK fails to start or
 * has no ad. The tests also cover lifecycle edge cases, the Ipc bridge and small helpers. They run
 * against the stub ad SDK, whose posted callbacks and countdown run only when the main looper is
 * idled, so each test sets the timing through shadowOf(Looper.getMainLooper()).
 */
package cn.zaldatra.batchmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Before
  public void printLog() {
    // Echoes every Log call to standard output, so a failing run shows the app's log.
    ShadowLog.stream = System.out;
  }

  private static String adLog() {
    // Joins all AD_DEMO entries into one list string, so tests look for a message with contains,
    // and an empty log reads "[]".
    return ShadowLog.getLogsForTag("AD_DEMO").toString();
  }

  @Test
  public void startShowsAdThenPage() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("cn.zaldatra.batchmemo", activity.getPackageName());
    // Index 1 is the ad container above the WebView at index 0, and it already holds the one view
    // the ad was shown into.
    FrameLayout adContainer = (FrameLayout) activity.contentRoot.getChildAt(1);
    assertEquals(1, adContainer.getChildCount());
    // The stub ticks at 5 s and then once a second down to 0. Idling 5 seconds runs that final
    // step, which dismisses the ad and leaves only the WebView.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertTrue(adLog().contains("Ad dismissed"));
    assertEquals(1, activity.contentRoot.getChildCount());
    assertTrue(activity.contentRoot.getChildAt(0) instanceof WebView);
  }

  @Test
  public void pagePostsToCoreWithCurrentUrl() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    WebView webView = (WebView) activity.contentRoot.getChildAt(0);
    Ipc ipc = (Ipc) shadowOf(webView).getJavascriptInterface("ipc");
    // Sets currentUrl the way a real page start would, because Ipc reads the URL from this shared
    // client.
    ipc.webViewClient.onPageStarted(webView, "http://tauri.localhost/notes", null);
    ipc.postMessage("{\"cmd\":\"save\"}");
    // A null message is dropped: only the first post is logged, as the page URL, a space, then the
    // message.
    ipc.postMessage(null);
    assertEquals(1, ShadowLog.getLogsForTag("Tauri/Ipc").size());
    assertEquals("http://tauri.localhost/notes {\"cmd\":\"save\"}", ShadowLog.getLogsForTag("Tauri/Ipc").get(0).msg);
  }

  @Test
  public void failedSdkStartShowsDefaultSplash() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
    // Only create() has run, so the SDK start callback is invoked by hand to force the failure
    // path.
    new InitializeAdListener(activity).onStartFailed(new Exception("offline"));
    assertEquals(1, activity.contentRoot.getChildCount());
    assertTrue(activity.contentRoot.getChildAt(0) instanceof WebView);
    assertTrue(adLog().contains("SDK initialization failed: offline"));
  }

  @Test
  public void noAdRemovesContainerAndShowsDefaultSplash() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    FrameLayout adContainer = (FrameLayout) activity.contentRoot.getChildAt(1);
    // Calls the no-ad callback directly. The container must end up detached, with the error code
    // and message logged.
    new SplashAdCallback(activity, adContainer).onNoAD(new AdError(5004, "no fill"));
    assertNull(adContainer.getParent());
    assertEquals(1, activity.contentRoot.getChildCount());
    assertTrue(activity.contentRoot.getChildAt(0) instanceof WebView);
    assertTrue(adLog().contains("No ad available: 5004, no fill"));
  }

  @Test
  public void adLoadedAfterPauseStaysHidden() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
    MainActivity activity = controller.get();
    // Runs exactly one queued main-looper task and leaves the rest for idle() below.
    shadowOf(Looper.getMainLooper()).runOneTask();
    controller.resume();
    assertNotNull(activity.splashAd);
    // Pausing clears splashAd, so the ad that loads afterwards is logged but never shown into the
    // container.
    controller.pause().resume();
    assertNull(activity.splashAd);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(adLog().contains("Ad loaded"));
    assertEquals(0, ((FrameLayout) activity.contentRoot.getChildAt(1)).getChildCount());
  }

  @Test
  public void destroyBeforeSdkStartFetchesNoAd() {
    Robolectric.buildActivity(MainActivity.class).create().destroy();
    shadowOf(Looper.getMainLooper()).idle();
    // Destroying the activity before the SDK start runs must leave no ad log at all.
    assertEquals("[]", adLog());
  }

  @Test
  public void hasAllPermissionsNeedsEveryOneGranted() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
    shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
    assertTrue(PermissionHelper.hasAllPermissions(activity, new String[] {"android.permission.CAMERA"}));
    assertFalse(PermissionHelper.hasAllPermissions(activity, new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}));
    // An empty permission list counts as all granted.
    assertTrue(PermissionHelper.hasAllPermissions(activity, new String[0]));
  }

  @Test
  public void buildLogTagJoinsComponents() {
    // With no components the result is the bare root tag; each component given is appended after a
    // slash.
    assertEquals("Tauri", Logger.Companion.buildLogTag());
    assertEquals("Tauri/Ipc/Web", Logger.Companion.buildLogTag("Ipc", "Web"));
  }

  @Test
  @Config(qualifiers = "440dpi")
  public void dpToPxRoundsToNearest() {
    // At 440dpi the density is 440/160 = 2.75, so 10 dp is 27.5 px, which must round up to 28.
    assertEquals(28, Robolectric.setupActivity(MainActivity.class).dpToPx(10));
  }
}
