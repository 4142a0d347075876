// Stand-in for the Huawei HMS ads SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.huawei.hms.ads;

public class AdParam {

    private AdParam() {
    }

    public static class Builder {

        public AdParam build() {
            return new AdParam();
        }
    }
}
