/*
 * Holds fixed settings for the language carousel. So far there is only the transition time.
 */
package com.lorvavex.photorecovery.Classes;

/**
 * Options of the language carousel in LanguageSelect.
 */
public class DiscreteScrollViewOptions {

    /**
     * Time in milliseconds the carousel takes to move from one item to the next.
     */
    public static int getTransitionTime() {
        return 150;
    }
}
