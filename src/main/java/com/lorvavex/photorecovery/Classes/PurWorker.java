/*
 * The Restore_ and Mypend checks run first. Only when both pass are the saved paths and the target
 * folder read and handed to Restore_class in "work" mode.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;

/**
 * Finishes a restore that waited on a pending purchase. Once the purchase is recorded as complete
 * (Restore_ "keys" true and Mypend "Pend" = "comp", as ListActivity writes them), the paths saved
 * under "pen_pur" are restored into the folder stored under DIR_Path "dir_path". Until then the
 * work is retried later.
 */
public class PurWorker extends Worker {

    public PurWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        SharedPreferences sharedPreferencespend = context.getSharedPreferences("Mypend", Context.MODE_PRIVATE);
        String pend = sharedPreferencespend.getString("Pend", "p");
        // Either check failing returns retry, so WorkManager runs the worker again later under its
        // backoff policy.
        if (!AppClass.getSharedPref_Restore().getBoolean("keys", false) || !pend.equals("comp")) {
            return Result.retry();
        }
        AllMethod allMethod = new AllMethod(context);
        ArrayList<String> selected_path = allMethod.getArrayList("pen_pur", context);
        // With no saved paths, the worker still returns success and no restore starts.
        if (selected_path != null && selected_path.size() > 0) {
            SharedPreferences sharedPreferencespaths = context.getSharedPreferences("DIR_Path", Context.MODE_PRIVATE);
            String dirname = sharedPreferencespaths.getString("dir_path", "");
            // Returning success does not wait for this restore. Success only means the restore was
            // started.
            new Restore_class(allMethod, context, selected_path, "work", dirname).execute();
        }
        return Result.success();
    }
}
