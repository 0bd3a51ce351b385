// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final AdParams adParams;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        loadAd();
    }

    /**
     * Calls onAdReady at once without fetching anything, while the real SDK loads the ad over the
     * network and reports readiness later.
     */
    public void loadAd() {
        Log.i("UnifiedVivoInterstitialAd", "placeholder ad for " + adParams.posId);
        listener.onAdReady();
    }

    public void showVideoAd(Activity activity) {
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoCompletion();
        listener.onAdClose();
    }

    public void showAd() {
        listener.onAdShow();
        listener.onAdClose();
    }
}
