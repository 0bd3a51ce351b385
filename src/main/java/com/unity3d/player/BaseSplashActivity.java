/*
 * Shows a vivo splash ad as this activity's content and forwards each ad event to a static
 * listener. posId and unityListener must be set before the activity starts, and the activity
 * finishes itself when the ad times out.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class BaseSplashActivity extends Activity implements UnifiedVivoSplashAdListener {

    protected static String posId;
    protected static UnifiedVivoSplashAdListener unityListener;
    protected AdParams.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because it creates builder, which the next line builds.
        fetchSplashAd();
        new UnifiedVivoSplashAd(this, this, builder.build()).loadAd();
    }

    /**
     * Subclasses can override this to set more builder options, but they must still create
     * builder, or the build in onCreate fails.
     */
    protected void fetchSplashAd() {
        builder = new AdParams.Builder(posId);
    }

    @Override
    public void onAdReady(View adView) {
        setContentView(adView);
        unityListener.onAdReady(adView);
    }

    @Override
    public void onAdShow() {
        unityListener.onAdShow();
    }

    @Override
    public void onAdTimeOver() {
        unityListener.onAdTimeOver();
        finish();
    }
}
