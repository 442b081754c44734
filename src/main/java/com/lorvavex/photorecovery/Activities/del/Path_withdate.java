package com.lorvavex.photorecovery.Activities.del;

/**
 * A media file of a delete/restore tab with its last-modified time in epoch millis.
 */
public class Path_withdate {
    private final String path;
    private final long date;

    public Path_withdate(String path, long date) {
        this.path = path;
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public long getDate() {
        return date;
    }
}
