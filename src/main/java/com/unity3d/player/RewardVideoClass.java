/*
 * Loads and shows one rewarded video ad kept in a static field, so the show call uses whatever ad
 * the latest load created. Results of loading, playback and reward come back through the listeners
 * passed to LoadRewardVideo.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideoClass {

    private static final String TAG = "RewardVideoClass"; //激励视频 代码日志打印id
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    // 加载激励视频广告
    public static void LoadRewardVideo(Activity activity,String _posId,UnifiedVivoRewardVideoAdListener mAdListener, MediaListener mListener)
    {

        AdParams.Builder builder = new AdParams.Builder(_posId);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity,builder.build(),mAdListener);
        vivoRewardVideoAd.setMediaListener(mListener);

        // loadAd only starts loading; readiness is reported to mAdListener, so ShowRewardVideo
        // should wait for it.
        vivoRewardVideoAd.loadAd();


    }

    //广告显示逻辑
    public static void ShowRewardVideo(Activity activity)
    {

        Log.d(TAG, "执行java端激励视频函数");
        // Null only before the first load; later loads replace the ad, so repeated shows reuse the
        // same object until the next load.
        if(vivoRewardVideoAd != null)
        {
            Log.d(TAG, "有激励广告，继续播放激励视频广告函数");
            vivoRewardVideoAd.showAd(activity);
        }




    }



}
