package com.lorvavex.photorecovery.Activities;

import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.Video_Table;

import java.util.ArrayList;

/**
 * kind picks the handler, and target and payload must fit it: 0 Video_Table, 1 Image_Table, 2
 * String, anything else an ArrayList batch. A mismatch throws ClassCastException when run.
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
                DeepScanActivity$Super_list_With_RecyclerViewAdapter$3.handleVideo(
                        (DeepScanActivity$Super_list_With_RecyclerViewAdapter$3)
                                this.target,
                        (Video_Table) this.payload
                );
                break;

            case 1:
                DeepScanActivity$Super_list_With_RecyclerViewAdapter$3.handleImage(
                        (DeepScanActivity$Super_list_With_RecyclerViewAdapter$3)
                                this.target,
                        (Image_Table) this.payload
                );
                break;

            case 2:
                DeepScanActivity$Super_list_With_RecyclerViewAdapter$4.handleText(
                        (DeepScanActivity$Super_list_With_RecyclerViewAdapter$4)
                                this.target,
                        (String) this.payload
                );
                break;

            // Every kind above 2, and any negative kind, ends up here.
            default:
                DeepScanActivity.rec_jpgAsync.forwardBatchUpdate(
                        (DeepScanActivity.rec_jpgAsync) this.target,
                        (ArrayList) this.payload
                );
                break;
        }
    }
}
