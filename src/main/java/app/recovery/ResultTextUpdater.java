/*
 * Posted to the UI thread by the photo scan after each match. It rewrites the task's status text
 * with the running count and the formatted total size, or with the no-image message when the count
 * is zero. Both types produce the same text.
 */
package app.recovery;

import com.lorvavex.photorecovery.R;

public final class ResultTextUpdater implements Runnable {
    public final int taskType;
    public final FolderScanTask task;

    public ResultTextUpdater(FolderScanTask owner, int type) {
        this.taskType = type;
        this.task = owner;
    }

    @Override
    public final void run() {
        switch(this.taskType) {
            case 0:
                // Example: foundCount 3 gives the detect string, a space, 3, a space, the picture
                // count string, then the formatSize result of totalSize in parentheses.
                if (task.foundCount != 0) {
                    task.statusText.setText(task.activity.getString(R.string.detect) + " " + task.foundCount + " " + task.activity.getString(R.string.picture_count) + " (" + FolderScanTask.formatSize(task.totalSize) + ")");
                } else {
                    task.statusText.setText(R.string.no_image_found);
                }
                return;
            default:
                if (task.foundCount != 0) {
                    task.statusText.setText(task.activity.getString(R.string.detect) + " " + task.foundCount + " " + task.activity.getString(R.string.picture_count) + " (" + FolderScanTask.formatSize(task.totalSize) + ")");
                } else {
                    task.statusText.setText(R.string.no_image_found);
                }
        }
    }
}
