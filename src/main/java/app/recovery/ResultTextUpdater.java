package app.recovery;

/**
 * Posted to the UI thread to refresh the status after each found photo. Both types build identical
 * text, and a zero count falls back to a fixed string resource.
 */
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
                if (task.foundCount != 0) {
                    task.statusText.setText(task.activity.getString(2131951717) + " " + task.foundCount + " " + task.activity.getString(2131951923) + " (" + FolderScanTask.formatSize(task.totalSize) + ")");
                } else {
                    task.statusText.setText(2131951888);
                }
                return;
            default:
                if (task.foundCount != 0) {
                    task.statusText.setText(task.activity.getString(2131951717) + " " + task.foundCount + " " + task.activity.getString(2131951923) + " (" + FolderScanTask.formatSize(task.totalSize) + ")");
                } else {
                    task.statusText.setText(2131951888);
                }
        }
    }
}
