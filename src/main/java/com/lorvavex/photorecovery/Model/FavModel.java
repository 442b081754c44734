/*
 * A plain holder filled through setters. Every field is text, including the size, and stays null
 * until set.
 */
package com.lorvavex.photorecovery.Model;

/**
 * One favourite shown on the favourites screen: the file's name, path and size text as read from
 * its Room table.
 */
public class FavModel {

    String file_name;
    String file_path;
    String file_size;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }
}
