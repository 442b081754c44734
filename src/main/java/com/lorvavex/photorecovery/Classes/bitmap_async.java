/*
 * Holds the folder-to-images map that Scanner_withZero merges. Because the map is static, every
 * instance and reader shares one copy.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Background task LanguageSelect starts when it opens. Its only result that other code reads is
 * folderImage_s (folder path to image paths), which Scanner_withZero merges into its list; nothing
 * tells what it gathered, so the map is left as it is.
 */
public class bitmap_async extends AsyncTask<Void, Void, Void> {
    public static HashMap<String, ArrayList<String>> folderImage_s = new HashMap<>();
    private Context context;

    public bitmap_async(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(Void... voids) {
        return null;
    }
}
