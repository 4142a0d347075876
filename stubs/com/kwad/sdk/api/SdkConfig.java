// Stand-in for the Kuaishou (KS) ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.kwad.sdk.api;

public class SdkConfig {

    final KsInitCallback startCallback;

    private SdkConfig(KsInitCallback startCallback) {
        this.startCallback = startCallback;
    }

    public static class Builder {

        private KsInitCallback startCallback;

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        /** KsAdSDK.start() reports to this callback. */
        public Builder setStartCallback(KsInitCallback startCallback) {
            this.startCallback = startCallback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(startCallback);
        }
    }
}
