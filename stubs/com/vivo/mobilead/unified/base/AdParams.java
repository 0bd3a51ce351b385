// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public String posId;
    public int splashOrientation;

    public static class Builder {
        private final AdParams adParams = new AdParams();

        public Builder(String posId) {
            adParams.posId = posId;
        }

        public void setSplashOrientation(int splashOrientation) {
            adParams.splashOrientation = splashOrientation;
        }

        public AdParams build() {
            return adParams;
        }
    }
}
