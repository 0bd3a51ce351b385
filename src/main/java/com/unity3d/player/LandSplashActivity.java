/*
 * Landscape splash screen: ShowSplash stores the position id and listener in static fields
 * inherited from BaseSplashActivity, then starts this activity, whose fetchSplashAd runs the base
 * setup and then sets orientation 2 on the builder.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;

import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class LandSplashActivity extends BaseSplashActivity {

    @Override
    protected void fetchSplashAd() {
        super.fetchSplashAd();
        // 横屏开屏
        builder.setSplashOrientation(2);
    }

    public static void ShowSplash(Activity activity,String _posId, UnifiedVivoSplashAdListener mListener)
    {
        posId = _posId;
        unityListener = mListener;

        activity.startActivity(new Intent(activity,LandSplashActivity.class));

    }


}
