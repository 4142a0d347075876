/*
 * Receives AdConfig.getConfig's answer, which is true when ads should show.
 */
package com.renvonix.sdk.lc;

public interface AdConfigInterface {
    void isAdConfig(boolean isAdConfig);
}
