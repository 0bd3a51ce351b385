// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.unified.reward;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdShow();

    void onRewardVerify();

    void onAdClose();
}
