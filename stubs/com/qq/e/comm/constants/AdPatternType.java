// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.comm.constants;

public final class AdPatternType {

    /** The pattern of every placeholder ad. */
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;

    private AdPatternType() {
    }
}
