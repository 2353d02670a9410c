// Stand-in for the ad SDK's start: no network; it starts when an app id was given.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
  private static String appId;

  /**
   * This stub ignores the context, which the real SDK needs for its setup.
   */
  public static void initWithoutStart(Context context, String id) {
    appId = id;
  }

  public static void start(OnStartListener listener) {
    if (appId == null || appId.isEmpty()) {
      listener.onStartFailed(new IllegalStateException("No app id"));
    } else {
      listener.onStartSuccess();
    }
  }

  public interface OnStartListener {
    void onStartFailed(Exception e);

    void onStartSuccess();
  }
}
