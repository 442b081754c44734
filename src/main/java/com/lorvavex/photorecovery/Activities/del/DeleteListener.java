/*
 * Handles the OK button of the delete confirmation built by Audio_list. It walks
 * Audio_list.delClassArrayList and deletes each item's file; on success it removes the entries
 * with that path from the item's list and adds one to Audio_list.count_del. If any file was
 * deleted the activity is restarted with its own intent, then a toast reports the total and the
 * selection is cleared.
 */
package com.lorvavex.photorecovery.Activities.del;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import java.io.File;

class DeleteListener implements DialogInterface.OnClickListener {

    /**
     * Must be an Activity, because onClick casts it to finish and restart the screen.
     */
    final Context context;

    public DeleteListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        boolean deleted = false;
        // A failed delete shows a toast and the loop moves on to the next item.
        for (int gr = 0; gr < Audio_list.delClassArrayList.size(); gr++) {

            File file = new File(Audio_list.delClassArrayList.get(gr).getFilePath());

            if (file.delete()) {
                // Collection.removeIf needs Android 7.0 (API N); older versions go through the
                // index loop below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Copied into an effectively final local so the lambda can capture it.
                    int index = gr;
                    Audio_list.delClassArrayList.get(gr).getList().removeIf(item -> pathMatches(index, item));
                }
                else
                {
                    for(int z=0;z<Audio_list.delClassArrayList.get(gr).getList().size();z++)
                    {
                        if(Audio_list.delClassArrayList.get(gr).getList().get(z).getPath().equals(Audio_list.delClassArrayList.get(gr).getFilePath()))
                        {
                            Audio_list.delClassArrayList.get(gr).getList().remove(Audio_list.delClassArrayList.get(gr).getList().get(z));
                        }
                    }
                }
                Audio_list.count_del++;
                deleted = true;
            }
            else {
                Toast.makeText(Audio_list.dialogContext, "File is not delete",Toast.LENGTH_SHORT).show();
            }

        }
        // Restarts the activity with its own intent once, when any file was deleted.
        if (deleted) {
            Intent i= ((Activity)context).getIntent();
            ((Activity)context).finish();
            ((Activity)context).startActivity(i);
        }

        // Shown even when nothing was deleted; the number is the running total kept in
        // Audio_list.count_del.
        Toast.makeText(Audio_list.dialogContext, Audio_list.count_del +"File deleted",Toast.LENGTH_SHORT).show();
        Audio_list.delClassArrayList.clear();
        dialog.dismiss();
    }

    /**
     * index must be a valid position in delClassArrayList, and item must be non-null.
     */
    private static boolean pathMatches(int index, Path_withdate item) {
        return item.getPath().equals(Audio_list.delClassArrayList.get(index).getFilePath());
    }

}
