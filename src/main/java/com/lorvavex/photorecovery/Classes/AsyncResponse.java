/*
 * Declares the single callback that hands a loaded list of DataModel items back to the screen,
 * together with the context it was loaded for.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.Context;

import com.lorvavex.photorecovery.Model.DataModel;

import java.util.ArrayList;

/**
 * Called by Asynctask_superlist once a list has loaded; ListActivity implements it.
 */
public interface AsyncResponse {
    void processFinish(Context mContext, ArrayList<DataModel> outputResult);
}
