/*
 * Holds two process-wide static ints, both starting at 0.
 */
package com.lorvavex.photorecovery.Classes;

public class constant {

    public static int appOpenAdRequested;
    public static int consentRequested;


}
