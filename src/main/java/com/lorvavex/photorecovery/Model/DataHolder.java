/*
 * Process-wide one-shot hand-off of a string list through an enum singleton: setDatas stores it,
 * hasDatas checks it, and getDatas returns it and clears it, so a second read yields null.
 */
package com.lorvavex.photorecovery.Model;

import java.util.ArrayList;

public enum DataHolder {
    INSTANCE;

    private ArrayList<String> mObjectListStr;

    public static ArrayList<String> getDatas() {
        ArrayList<String> temp = INSTANCE.mObjectListStr;
        INSTANCE.mObjectListStr = null;
        return temp;
    }

    public static boolean hasDatas() {
        return INSTANCE.mObjectListStr != null;
    }

    public static void setDatas(ArrayList<String> value) {
        INSTANCE.mObjectListStr = value;
    }
}
