// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
// The placeholder ad is never a video, so the options are accepted and ignored.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static final class AutoPlayPolicy {

        public static final int ALWAYS = 1;

        private AutoPlayPolicy() {
        }
    }

    private VideoOption() {
    }

    public static class Builder {

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
