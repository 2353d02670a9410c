/*
 * Reacts to splash ad events for one container built by MainActivity. Once the ad loads, it is
 * shown in that container, provided the activity still holds the ad. On dismissal the container is
 * taken off the content root. When no ad arrives, it is taken off and the default splash is shown.
 * Other events are only logged.
 */
package cn.zaldatra.batchmemo;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public final class SplashAdCallback implements SplashADListener {

    public final MainActivity activity;

    public final FrameLayout container;

    public SplashAdCallback(MainActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.container = adContainer;
    }

    // 广告容器点击事件
    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "Ad clicked");
    }

    // 广告容器消失（如用户点击后返回或倒计时结束）
    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "Ad dismissed");

        // 从父容器中移除广告视图
        ViewGroup parent = activity.contentRoot;
        if (parent != null) {
            // Removing the container uncovers the page beneath it, which is the root's first
            // child.
            parent.removeView(container);
        }
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "Ad exposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "Ad loaded");
        SplashAD splashAd = activity.splashAd;
        // This is null once the activity has resumed a second time, so a late load shows nothing.
        if (splashAd != null) {
            splashAd.showAd(container);
        }
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "Ad present");
    }

    @Override
    public void onADTick(long countDownTime) {
        Log.i("AD_DEMO", "Ad tick: " + countDownTime);
    }

    // 广告加载失败，改为展示默认启动页
    @Override
    public void onNoAD(AdError error) {
        int errorCode = error.getErrorCode();
        String errorMsg = error.getErrorMsg();
        Log.i("AD_DEMO", "No ad available: " + errorCode + ", " + errorMsg);

        // 从父容器中移除广告视图
        ViewGroup parent = activity.contentRoot;
        if (parent != null) {
            parent.removeView(container);
        }
        activity.showDefaultSplash();
    }
}
