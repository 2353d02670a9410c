// Stand-in for the ad SDK's splash ad listener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
  void onADClicked();

  void onADDismissed();

  void onADExposure();

  void onADLoaded(long expireTimestamp);

  void onADPresent();

  void onADTick(long countDownTime);

  void onNoAD(AdError error);
}
