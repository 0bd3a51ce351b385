// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams adParams;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    /**
     * Reports a plain blue view as ready and shown at once, while the real SDK first downloads the
     * ad.
     */
    public void loadAd() {
        Log.i("UnifiedVivoSplashAd", "placeholder splash for " + adParams.posId + " orientation=" + adParams.splashOrientation);
        View adView = new View(activity);
        adView.setBackgroundColor(Color.BLUE);
        listener.onAdReady(adView);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, 3000);
    }
}
