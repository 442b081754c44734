/*
 * Mutable record of a path, an int position and a pin flag. ispined is public, so it can change
 * without going through setIspined.
 */
package com.lorvavex.photorecovery.Model;

public class PinModel {

    public boolean ispined;
    String path;
    int pos;

    public boolean isIspined() {
        return ispined;
    }

    public void setIspined(boolean ispined) {
        this.ispined = ispined;
    }

    public PinModel(String path, int pos, boolean ispined) {
        this.path = path;
        this.pos = pos;
        this.ispined = ispined;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
