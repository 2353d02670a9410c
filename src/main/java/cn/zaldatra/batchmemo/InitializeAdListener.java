/*
 * Receives the result of starting the ad SDK and hands control back to the activity: success loads
 * the splash ad, while failure logs the exception message and shows the default splash.
 */
package cn.zaldatra.batchmemo;

import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;

public final class InitializeAdListener implements GDTAdSdk.OnStartListener{

  public final MainActivity activity;

  public InitializeAdListener (MainActivity activity) {

    this.activity = activity;
  }

  // SDK 初始化失败时调用
  @Override
  public void onStartFailed(Exception e) {
    Log.e("AD_DEMO", "SDK initialization failed: " + e.getMessage());
    // Show default splash if initialization fails
    activity.showDefaultSplash();
  }

  // SDK 初始化成功后调用
  @Override
  public void onStartSuccess() {
    Log.d("AD_DEMO", "SDK initialized successfully, loading splash ad");
    activity.loadSplashAd();
  }
}
