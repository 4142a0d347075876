/*
 * Checks lowercase-hex MD5 digests of strings and of files, and what null text and a missing file
 * return.
 */
package com.renvonix.sdk.backup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MD5UtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void hashesTrimmedStringsAndFiles() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.getMD5FromString(" abc\n"));
        assertEquals("", MD5Utils.getMD5FromString(null));

        // A fresh temporary file has zero bytes.
        File empty = folder.newFile();
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.getMD5FromFile(empty.getPath()));
        StringBuilder big = new StringBuilder();
        for (int i = 0; i < 500; i++) {
            big.append("line").append(i);
        }
        File file = folder.newFile();
        Files.write(file.toPath(), big.toString().getBytes(StandardCharsets.UTF_8));
        // About 3.4 KB of ASCII text is written as UTF-8, so equal digests show that the string
        // and file paths hash the same bytes.
        assertEquals(MD5Utils.getMD5FromString(big.toString()), MD5Utils.getMD5FromFile(file.getPath()));
        // A path that was never created yields null, unlike null text, which yields an empty
        // string.
        assertNull(MD5Utils.getMD5FromFile(new File(folder.getRoot(), "missing.db").getPath()));
    }
}
