// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.unified.base.callback;

public interface MediaListener {
    void onVideoStart();

    void onVideoCompletion();
}
