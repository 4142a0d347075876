/*
 * Checks that byte counts are shown in the largest power-of-1024 unit they reach, with one
 * decimal, and as a fixed marker past petabytes.
 */
package com.renvonix.sdk.backup;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class FileMemoryUtilTest {

    @Test
    public void picksTheLargestWholeUnitWithOneDecimal() {
        Locale locale = Locale.getDefault();
        // US formatting fixes the decimal separator as a period, which the expected strings rely
        // on; the finally block restores the saved default.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("0.0B", FileMemoryUtil.prettyByteSize(0));
            assertEquals("1023.0B", FileMemoryUtil.prettyByteSize(1023));
            assertEquals("1.0KB", FileMemoryUtil.prettyByteSize(1024));
            assertEquals("1.5KB", FileMemoryUtil.prettyByteSize(1536));
            // 1048575 / 1024 = 1023.999 KB, just under a megabyte, and one decimal rounds it up to
            // 1024.0 instead of moving to MB.
            assertEquals("1024.0KB", FileMemoryUtil.prettyByteSize((1L << 20) - 1));
            assertEquals("2.3MB", FileMemoryUtil.prettyByteSize(2411724));
            assertEquals("1.0GB", FileMemoryUtil.prettyByteSize(1L << 30));
            assertEquals("1.0TB", FileMemoryUtil.prettyByteSize(1L << 40));
            assertEquals("1.0PB", FileMemoryUtil.prettyByteSize(1L << 50));
            assertEquals(">PB", FileMemoryUtil.prettyByteSize(1L << 60));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
