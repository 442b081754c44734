package com.lorvavex.photorecovery.Activities.del;

import android.content.Context;

import java.util.List;

/**
 * A file marked on a media tab: its tab ("Image", "Video" or "Doc"), its path, the tab's list it
 * came from and the screen that marked it.
 */
public class Del_RestoreClass {
    private final String select;
    private final String filePath;
    private final List<Path_withdate> list;
    private final Context context;

    public Del_RestoreClass(String select, String filePath, List<Path_withdate> list, Context context) {
        this.select = select;
        this.filePath = filePath;
        this.list = list;
        this.context = context;
    }

    public String getSelect() {
        return select;
    }

    public String getFilePath() {
        return filePath;
    }

    public List<Path_withdate> getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }
}
