/*
 * Holds one video and one image interstitial ad in static fields, so a load call and a later show
 * call act on the same ad object. Each Load method replaces the previous ad, so only the most
 * recent load can be shown, and Show does nothing until a load has happened. Load and display
 * results reach the caller through the listeners it passes in.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialVideoClass {

    private static final String TAG = "interstitialVideoClass"; //插屏视频 代码日志打印id
    /**
     * Static, so the ad outlives the Activity passed in and is shared by all callers.
     */
    private static UnifiedVivoInterstitialAd videoAd; //视频插屏广告
    private static UnifiedVivoInterstitialAd imageAd; //图片插屏广告

     // 加载视频插屏
     public static void LoadVideoAd(Activity activity,String _posId,UnifiedVivoInterstitialAdListener mAdListener, MediaListener mListener) {


         AdParams.Builder builder = new AdParams.Builder(_posId);
         videoAd = new UnifiedVivoInterstitialAd(activity,builder.build(), mAdListener);
         videoAd.setMediaListener(mListener);

         // loadVideoAd only starts loading; readiness is reported to mAdListener.
         videoAd.loadVideoAd();

     }

    //显示 视频插屏
    public static void ShowVideoAd(Activity _activity)
    {

        Log.d(TAG, "执行了java的插屏  视频   广告逻辑");

        // Null only before the first LoadVideoAd; a non-null ad may still be loading.
        if(videoAd != null)
        {
            Log.d(TAG, "显示插屏  视频  广告");
            videoAd.showVideoAd(_activity);

        }

    }


    // 加载图片插屏
    public static void LoadImageAd(Activity activity,String _posId,UnifiedVivoInterstitialAdListener mAdListener) {

        AdParams.Builder builder = new AdParams.Builder(_posId);
        imageAd = new UnifiedVivoInterstitialAd(activity,builder.build(), mAdListener);

        imageAd.loadAd();

    }
    //显示 图片插屏
    public static void ShowImageAd(Activity _activity)
    {

        Log.d(TAG, "执行了java的插屏  图片   广告逻辑");

        if(imageAd != null)
        {

            Log.d(TAG, "显示插屏  图片  广告");
            // showAd takes no argument here, so the Activity passed to ShowImageAd plays no part
            // on this path.
            imageAd.showAd();

        }

    }
}
