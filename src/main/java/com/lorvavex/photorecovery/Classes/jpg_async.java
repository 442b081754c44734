/*
 * Holds a static, process-wide folder map shared by every reader.
 */
package com.lorvavex.photorecovery.Classes;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the folder map (folder path to .jpg paths) that Scanner_withZero merges into its list.
 */
public class jpg_async {
    public static HashMap<String, ArrayList<String>> folderImagej = new HashMap<>();
}
