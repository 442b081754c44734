package com.lorvavex.photorecovery.Activities;

import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.Video_Table;

/**
 * kind picks the handler, and target and payload must fit it: the target is DeepScanActivity's
 * adapter, the payload 0 Video_Table, 1 Image_Table, 2 String. A mismatch throws
 * ClassCastException when run, and any other kind does nothing.
 */
public final class ScanTaskRunnable
        implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ScanTaskRunnable(int kind,
                            Object target,
                            Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DeepScanActivity.Super_list_With_RecyclerViewAdapter.runVideoInsert(
                        (DeepScanActivity.Super_list_With_RecyclerViewAdapter)
                                this.target,
                        (Video_Table) this.payload
                );
                break;

            case 1:
                DeepScanActivity.Super_list_With_RecyclerViewAdapter.runImageInsert(
                        (DeepScanActivity.Super_list_With_RecyclerViewAdapter)
                                this.target,
                        (Image_Table) this.payload
                );
                break;

            case 2:
                DeepScanActivity.Super_list_With_RecyclerViewAdapter.runMediaScan(
                        (DeepScanActivity.Super_list_With_RecyclerViewAdapter)
                                this.target,
                        (String) this.payload
                );
                break;
        }
    }
}
