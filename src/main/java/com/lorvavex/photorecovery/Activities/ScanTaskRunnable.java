/*
 * Wraps one pending adapter operation as a Runnable, so it can be posted or executed later. run
 * switches on kind and passes target and the cast payload to the matching static method of
 * DeepScanActivity's Super_list_With_RecyclerViewAdapter. All three fields are public, final and
 * fixed at construction.
 */
package com.lorvavex.photorecovery.Activities;

import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.Video_Table;

/**
 * kind picks the handler, and payload must fit it: 0 Video_Table, 1 Image_Table, 2 String. A
 * mismatch throws ClassCastException when run, and any other kind does nothing. target is
 * DeepScanActivity's adapter.
 */
public final class ScanTaskRunnable
        implements Runnable {

    public final int kind;
    public final DeepScanActivity.Super_list_With_RecyclerViewAdapter target;
    public final Object payload;

    public ScanTaskRunnable(int kind,
                            DeepScanActivity.Super_list_With_RecyclerViewAdapter target,
                            Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The cast happens only inside run, so a wrong payload fails on whichever thread executes
        // this object, not where it is built.
        switch (this.kind) {
            case 0:
                DeepScanActivity.Super_list_With_RecyclerViewAdapter.runVideoInsert(
                        this.target,
                        (Video_Table) this.payload
                );
                break;

            case 1:
                DeepScanActivity.Super_list_With_RecyclerViewAdapter.runImageInsert(
                        this.target,
                        (Image_Table) this.payload
                );
                break;

            case 2:
                DeepScanActivity.Super_list_With_RecyclerViewAdapter.runMediaScan(
                        this.target,
                        (String) this.payload
                );
                break;
        }
    }
}
