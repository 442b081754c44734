/*
 * Declares the method that injects dependencies into a DeepScanActivity.
 */
package com.lorvavex.photorecovery.Activities;

public interface DeepScanActivity_GeneratedInjector {
    void injectDeepScanActivity(DeepScanActivity DeepScan);
}
