/*
 * Mutable record for one file entry. It holds a path, an optional date, a display size string, a
 * numeric size, a selection flag and a pinned flag. The constructors fill different subsets, and
 * fields they leave out stay null, 0 or false. equals and hashCode use only path, bytesvalue and
 * bytesfloat, so entries that differ only in check, date or pin state count as equal in sets and
 * list lookups.
 */
package com.lorvavex.photorecovery.Model;

import java.util.Objects;

public class DataModel {

    public DataModel() {
    }

    public DataModel(String path, boolean check) {
        this.path = path;
        this.check = check;
    }

    String date;

    public DataModel(String path, String date, String bytesvalue, float bytesfloat, boolean check, boolean mPinned) {
        this.path = path;
        this.date = date;
        this.check = check;
        this.bytesvalue = bytesvalue;
        this.bytesfloat = bytesfloat;
        this.mPinned = mPinned;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String path;
    private String bytesvalue;
    private boolean check;
    private float bytesfloat;

    public DataModel(String path, String bytesvalue, float bytesfloat, boolean check, boolean mPinned) {
        this.path = path;
        this.check = check;
        this.bytesvalue = bytesvalue;
        this.bytesfloat = bytesfloat;
        this.mPinned = mPinned;
    }

    public DataModel(String path, String bytesvalue, float bytesfloat) {
        this.path = path;
        this.bytesvalue = bytesvalue;
        this.bytesfloat = bytesfloat;
    }

    public String getBytesvalue() {
        return bytesvalue;
    }

    public void setBytesvalue(String bytesvalue) {
        this.bytesvalue = bytesvalue;
    }

    public float getBytesfloat() {
        return bytesfloat;
    }

    public void setBytesfloat(float bytesfloat) {
        this.bytesfloat = bytesfloat;
    }

    public DataModel(String path, String bytesvalue, float bytesfloat, boolean check) {
        this.path = path;
        this.check = check;
        this.bytesvalue = bytesvalue;
        this.bytesfloat = bytesfloat;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares; changing one method means changing the
        // other.
        return Objects.hash(path, bytesvalue, bytesfloat);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataModel otherModel = (DataModel) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which == does not.
        return Float.compare(otherModel.bytesfloat, bytesfloat) == 0 &&
                Objects.equals(path, otherModel.path) &&
                Objects.equals(bytesvalue, otherModel.bytesvalue);
    }

    public DataModel(String path) {
        this.path = path;
    }

    /**
     * Returns the float difference other minus this, which is positive when other is larger, so
     * ordering by it puts the bigger bytesfloat first. Example: this 2.0 and other 5.0 give 3.0.
     * The class does not implement Comparable.
     */
    public float compareTo(DataModel other) {
        return other.bytesfloat - this.bytesfloat;
    }

    private boolean mPinned;


    public boolean ismPinned() {
        return mPinned;
    }

    public void setmPinned(boolean mPinned) {
        this.mPinned = mPinned;
    }
}
