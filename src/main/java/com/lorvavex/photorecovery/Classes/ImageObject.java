/*
 * Holds a photo's path and its size twice: as display text and as a float the list can compare.
 */
package com.lorvavex.photorecovery.Classes;

/**
 * One photo of Scanner_withZero's list: its path and its size as text ("1.50 MB") and as a value.
 */
public class ImageObject {
    public String path;
    public String sizeText;
    public float sizeValue;

    public ImageObject(String path, String sizeText, float sizeValue) {
        this.path = path;
        this.sizeText = sizeText;
        this.sizeValue = sizeValue;
    }
}
