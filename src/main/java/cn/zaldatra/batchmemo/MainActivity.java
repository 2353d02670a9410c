/*
 * Hosts the app and lays a splash ad over its page at startup. onCreate caches the content root
 * and posts the SDK start to the main handler, and the start listener then picks loadSplashAd or
 * showDefaultSplash. The ad container is stacked over the page, and SplashAdCallback shows the ad
 * in it or removes it. The splashAd field is shared with that callback.
 */
package cn.zaldatra.batchmemo;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;

public final class MainActivity extends TauriActivity {
  public static final int DEFAULT_VALUE = 0;

  // 开屏广告对象
  public SplashAD splashAd;
  // 主线程 handler
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  // 广告超时时间(毫秒)
  public final long adTimeout = 1000;
  // App ID
  public final String appId = "YOUR_APP_ID";
  // 广告位 ID
  public final String posId = "YOUR_POS_ID";
  // 防止应用挂起时重复展示广告
  public boolean resumed;
  // 广告容器
  public ViewGroup contentRoot;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Initialize content root
    contentRoot = getWindow().getDecorView().findViewById(android.R.id.content);

    // Initialize SDK first and load ads in callback
    mainHandler.post(this::initializeAd);
  }

  // 初始化 SDK，广告在回调中加载
  private void initializeAd() {
    // The app ID must be set before start, and start reports back through the listener that
    // chooses the next step.
    GDTAdSdk.initWithoutStart(this, appId);
    GDTAdSdk.start(new InitializeAdListener(this));
  }

  // 展示广告
  void loadSplashAd() {
    Log.d("AD_DEMO", "Loading splash ad");
    runOnUiThread(() -> {
      FrameLayout adContainer = createAdLayout();
      if (contentRoot != null) {
        contentRoot.addView(adContainer);
      }
      // The 1000 ms timeout fits in an int. fetchAdOnly only loads the ad, so showing it is left
      // to onADLoaded.
      splashAd = new SplashAD(this, posId, new SplashAdCallback(this, adContainer), (int) adTimeout);
      splashAd.fetchAdOnly();
    });
  }

  void showDefaultSplash() {
    Log.d("AD_DEMO", "Showing default splash");
    runOnUiThread(() -> {
      // The page is the first child; only what lies above it is removed.
      contentRoot.removeViews(1, contentRoot.getChildCount() - 1);
      // With only the page present, the removal count is zero and nothing is dropped. The system
      // splash view is removed when its exit is signalled.
      getSplashScreen().setOnExitAnimationListener(view -> view.remove());
    });
  }

  public FrameLayout createAdLayout() {
    FrameLayout adContainer = new FrameLayout(this);
    adContainer.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
    ));
    adContainer.setBackgroundColor(Color.WHITE); // 白底背景色，可替换为透明或其他颜色
    adContainer.setVisibility(View.VISIBLE);
    adContainer.setElevation(10);
    adContainer.setId(View.generateViewId()); // 设置唯一ID（API 17+）
    return adContainer;
  }

  // 防止广告多次展示
  @Override
  public void onResume() {
    super.onResume();
    // splashAd is cleared only on a resume after the first, so a late load callback finds null and
    // shows nothing.
    if (this.resumed) {
      splashAd = null;
    }
    this.resumed = true;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  //销毁时移除所有回调
  @Override
  public void onDestroy() {
    super.onDestroy();
    mainHandler.removeCallbacksAndMessages(null);
  }

  public int dpToPx(int dp) {
    // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
    return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5f);
  }
}
