/*
 * A plain holder with a no-argument constructor and a getter and setter for each field. Sizes stay
 * as text, so the ordering of sizes follows string rules, not numbers.
 */
package com.lorvavex.photorecovery.Database;

/**
 * One row of image_table. image_path is the primary key; all fields are strings, as written and
 * read by ImageDao_Impl.
 */
public class Image_Table {

    public String image_path;
    public String image_name;
    public String image_size;

    public Image_Table() {
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getImage_size() {
        return image_size;
    }

    public void setImage_size(String image_size) {
        this.image_size = image_size;
    }

}
