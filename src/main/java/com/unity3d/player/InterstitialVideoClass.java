package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialVideoClass {

    private static final String TAG = "interstitialVideoClass"; //插屏视频 代码日志打印id
    private static UnifiedVivoInterstitialAd vu_listener; //视频插屏监听器申明
    private static UnifiedVivoInterstitialAd vi_listener; //图片插屏监听器申明

     // 加载视频插屏
     public static void LoadVideoAd(Activity activity,String _posId,UnifiedVivoInterstitialAdListener mAdListener, MediaListener mListener) {


         AdParams.Builder builder = new AdParams.Builder(_posId);
         vu_listener = new UnifiedVivoInterstitialAd(activity,builder.build(), mAdListener);
         vu_listener.setMediaListener(mListener);

         vu_listener.loadVideoAd();

     }

    //显示 视频插屏
    public static void ShowVideoAd(Activity _activity)
    {

        Log.d(TAG, "执行了java的插屏  视频   广告逻辑");

        if(vu_listener != null)
        {
            Log.d(TAG, "显示插屏  视频  广告");
            vu_listener.showVideoAd(_activity);

        }

    }


    // 加载图片插屏
    public static void LoadImageAd(Activity activity,String _posId,UnifiedVivoInterstitialAdListener mAdListener) {

        AdParams.Builder builder = new AdParams.Builder(_posId);
        vi_listener = new UnifiedVivoInterstitialAd(activity,builder.build(), mAdListener);

        vi_listener.loadAd();

    }
    //显示 图片插屏
    public static void ShowImageAd(Activity _activity)
    {

        Log.d(TAG, "执行了java的插屏  图片   广告逻辑");

        if(vi_listener != null)
        {

            Log.d(TAG, "显示插屏  图片  广告");
            vi_listener.showAd();

        }

    }
}
