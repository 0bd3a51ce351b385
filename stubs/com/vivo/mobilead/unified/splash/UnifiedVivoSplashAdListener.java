// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.unified.splash;

import android.view.View;

public interface UnifiedVivoSplashAdListener {
    void onAdReady(View adView);

    void onAdShow();

    void onAdTimeOver();
}
