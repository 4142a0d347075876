// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADExposure();
}
