/*
 * Gives the older scan a set of storage roots to walk. A set is used so that a root added twice
 * would be walked once.
 */
package com.lorvavex.photorecovery.Classes;

import android.os.Environment;

import java.util.HashSet;

/**
 * Storage helpers of the older photo and document scan (Scanners).
 */
public class Utils {

    /**
     * The roots of the storage volumes the scan walks: the primary external storage.
     */
    public static HashSet<String> getExternalMounts() {
        HashSet<String> mounts = new HashSet<>();
        // Only the primary external storage is added, so the set always has exactly one entry.
        mounts.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        return mounts;
    }
}
