// TEMPORARY placeholder for the 13.7 Super_MainActivity screen, which issue 11 brings into the
// build: Audio_list's back press opens it. Delete this folder when merging issue 11.
package com.lorvavex.photorecovery.Activities;

import android.app.Activity;

public class Super_MainActivity extends Activity {
}
