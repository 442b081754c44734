/*
 * Stores a path under "d_path" and a flag under "isChecked" in the private "myPrefs" preferences
 * file. One editor is created in the constructor and reused, and each setter commits
 * synchronously, so the value is on disk when the setter returns.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManagement {


    SharedPreferences myPrefs;
    SharedPreferences.Editor editor;

    public SessionManagement(Context c) {

        myPrefs=c.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        editor= myPrefs.edit();

    }

    public String getPath() {
        // When no path has been saved, the key name "d_path" itself comes back, so a caller
        // checking for an unset path must compare against that string, not null.
        return myPrefs.getString("d_path", "d_path");
    }
    public boolean isCheckedd() {
        // Reads false until setCheckedd has stored a value.
        return myPrefs.getBoolean("isChecked",false);
    }

    public void setCheckedd(boolean checked) {
        editor.putBoolean("isChecked", checked);
        editor.commit();
    }

    public void setPath(String path) {
        editor.putString("d_path", path);
        editor.commit();
    }

}
