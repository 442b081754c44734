package com.lorvavex.photorecovery.Activities;

import android.annotation.SuppressLint;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Toast;

import com.lorvavex.photorecovery.Classes.AppClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

class DeepScanActivity$Super_list_With_RecyclerViewAdapter$4 implements View.OnClickListener {
    final DeepScanActivity.Super_list_With_RecyclerViewAdapter adapter;
    public DeepScanActivity$Super_list_With_RecyclerViewAdapter$4(DeepScanActivity.Super_list_With_RecyclerViewAdapter recyclerViewAdapter) {
        this.adapter = recyclerViewAdapter;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClick(View view) {
        Bundle x = new Bundle();
        x.putString("listImage_clickTodelete","1");
        AppClass.mFirebaseAnalytics.a(x,"listImage_clickTodelete");
        // An empty selection does nothing.
        if (((ArrayList) DeepScanActivity.getSelectedPath(adapter.activity)).size() != 0) {
            try {
                // Sorted ascending so positions can be matched in order. Each earlier removal
                // shifts later rows up by one, so index is subtracted. For example, positions 2
                // and 5 remove rows 2 and then 4.
                Collections.sort(DeepScanActivity.getSelectedPosition(adapter.activity));
                Iterator iterator = DeepScanActivity.getSelectedPath(adapter.activity).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    String next = (String) iterator.next();
                    File file = new File(next);
                    if (file.exists() && file.delete()) {
                        int intValue = (Integer) DeepScanActivity.getSelectedPosition(adapter.activity).get(index);
                        adapter.activity.rec_adapter.removeImageAt(intValue - index);
                        // A fresh thread is used for each deleted file so the media store learns
                        // of the deletion off the UI thread.
                        HandlerThread handlerThread = new HandlerThread("MediaScannerThread");
                        handlerThread.start();
                        new Handler(handlerThread.getLooper()).post(new SelectionTask(2,this,next));
                        // quitSafely still delivers the scan already posted before the looper
                        // stops.
                        handlerThread.quitSafely();
                        DeepScanActivity.getSavedSelectedPath(adapter.activity).add(next);
                    }
                    index++;
                }
                DeepScanActivity.markClicked(adapter.activity);
                Toast.makeText(adapter.activity, index + " file(s) deleted", Toast.LENGTH_LONG).show();
                DeepScanActivity.getSelectedPosition(adapter.activity).clear();
                DeepScanActivity.getSelectedPath(adapter.activity).clear();
                adapter.Rate_Us_Dialog();
                adapter.txtfilescount.setText("Selected( 0 )");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void scanFile(String str) {
        MediaScannerConnection.scanFile(adapter.activity, new String[]{str}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
    }
    public static void runMediaScan(DeepScanActivity$Super_list_With_RecyclerViewAdapter$4 listener, String s) {
        listener.scanFile(s);
    }
}
