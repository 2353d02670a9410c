// Stand-in for the ad SDK's splash ad: no network; a placeholder shown for a 5-second countdown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public final class SplashAD {
  private final Context context;
  private final String posId;
  private final SplashADListener listener;
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * This stub ignores fetchDelay, which the real SDK uses as the fetch timeout.
   */
  public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
    this.context = context;
    this.posId = posId;
    this.listener = listener;
  }

  public void fetchAdOnly() {
    handler.post(() -> {
      if (posId == null || posId.isEmpty()) {
        listener.onNoAD(new AdError(4001, "No placement id"));
      } else {
        listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000);
      }
    });
  }

  public void showAd(ViewGroup container) {
    TextView ad = new TextView(context);
    ad.setText("Ad");
    ad.setTextColor(Color.WHITE);
    ad.setBackgroundColor(Color.rgb(0, 90, 160));
    ad.setGravity(Gravity.CENTER);
    ad.setOnClickListener(view -> listener.onADClicked());
    container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    listener.onADPresent();
    listener.onADExposure();
    tick(5);
  }

  private void tick(int seconds) {
    if (seconds == 0) {
      listener.onADDismissed();
      return;
    }
    listener.onADTick(seconds * 1000L);
    handler.postDelayed(() -> tick(seconds - 1), 1000);
  }
}
