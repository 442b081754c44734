/*
 * Deletes the files picked on the outer list screen when the delete control is clicked, and keeps
 * that screen's rows, media index and selection in step. onClick logs an analytics event. Only if
 * something is selected does it walk the selected positions in ascending order. For each file that
 * exists and is deleted, it removes the row, queues a media scan on a short-lived thread, calls
 * showNotification_Delete and records the path in saved_selected_path. It then sets clicked,
 * toasts the count, empties both selection lists, opens the rating dialog and resets the counter.
 * All shared state lives on adapter.outer.
 */
package com.lorvavex.photorecovery.Activities;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Toast;

import com.lorvavex.photorecovery.Classes.AudienceApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

class DeleteClickListener implements View.OnClickListener {
    final Super_List_with_zero.Super_list_With_RecyclerViewAdapter adapter;

    public DeleteClickListener(Super_List_with_zero.Super_list_With_RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("listImage_clickTodelete", "1");
        AudienceApp.mFirebaseAnalytics.logEvent("listImage_clickTodelete", params);
        // Requires selected_position and selected_path to be kept in step, so that entry k of each
        // names the same item; the path lookup in the loop depends on this.
        if (adapter.outer.selected_path.size() != 0) // Something is selected
        {
            try {
                // Positions are sorted ascending so each earlier removal shifts the later ones
                // down by one. Each is matched with the path selected at it.
                ArrayList<Integer> selectedOrder = new ArrayList<>(adapter.outer.selected_position);
                Collections.sort(adapter.outer.selected_position);
                int index; ///list index
                int i = 0;
                for (int position : adapter.outer.selected_position) {
                    String path = adapter.outer.selected_path.get(selectedOrder.indexOf(position));
                    File file = new File(path);
                    if (file.exists()) {
                        // A file that is missing or fails to delete keeps its row and is not
                        // counted, so i stays correct as the offset for later rows.
                        if (file.delete()) {
                            index = position;
                            // i is how many rows were removed before this one, e.g. positions 2, 5
                            // and 7 are removed at 2, 4 and 5.
                            adapter.outer.rec_adapter.removeImageAt(index - i);
                            //This work is for showing media scanner
                            HandlerThread handlerThread = new HandlerThread("MediaScannerThread");
                            handlerThread.start();
                            Handler handler = new Handler(handlerThread.getLooper());
                            handler.post(() -> scanFile(path));
                            adapter.outer.showNotification_Delete(adapter.outer.getApplicationContext());
                            // quitSafely lets the already posted scan run before the looper stops,
                            // so the thread ends once the scan is done; quit() could drop the
                            // pending scan.
                            handlerThread.quitSafely();
                            adapter.outer.saved_selected_path.add(path);
                            i++;
                        }
                    }
                }

                adapter.outer.clicked = true;
                // i counts the files deleted.
                Toast.makeText(adapter.outer, i + " file(s) deleted", Toast.LENGTH_LONG).show();
                // Both lists are cleared only after the loop, because the loop iterates
                // selected_position and reads selected_path.
                adapter.outer.selected_position.clear();
                adapter.outer.selected_path.clear();
                adapter.outer.Rate_Us_Dialog();
                adapter.txtfilescount.setText("Selected( 0 )");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void scanFile(String path) {
        MediaScannerConnection.scanFile(adapter.outer,
                new String[]{path}, null, null);

    }
}
