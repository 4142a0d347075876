// Stand-in for the Kuaishou (KS) ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
