/*
 * Argument-free completion callback; done carries no result or error.
 */
package com.renvonix.sdk.backup;

public interface BackupDbListener {
    void done();
}
