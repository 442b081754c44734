// TEMPORARY placeholder for the 13.7 Splash screen, which issue 11 brings into the build: only the
// member the deleted-messages screens use. Delete this folder when merging issue 11.
package com.lorvavex.photorecovery.Activities;

public class Splash {
    public static int counter = 0;
}
