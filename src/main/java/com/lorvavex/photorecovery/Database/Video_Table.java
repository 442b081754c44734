/*
 * Holds one video_table row as three strings: path, name and size, with size stored as text.
 * VideoDao_Impl reads the public fields directly when binding and sets them directly when reading
 * cursors. The getters and setters give the same access.
 */
package com.lorvavex.photorecovery.Database;

public class Video_Table {

    public String video_path;
    public String video_name;
    public String video_size;

    public Video_Table() {
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getVideo_size() {
        return video_size;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

}
