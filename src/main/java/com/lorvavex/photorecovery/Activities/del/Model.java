package com.lorvavex.photorecovery.Activities.del;

/**
 * One cell of a media tab: the file and whether the user has marked it.
 */
public class Model {
    final Path_withdate item;
    boolean selected;

    public Model(Path_withdate item) {
        this.item = item;
    }
}
