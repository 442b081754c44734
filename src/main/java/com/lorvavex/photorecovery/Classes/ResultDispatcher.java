/*
 * Wraps one pending item with its owner and a kind code so the work can be handed on as a
 * Runnable, for example posted to another thread. All three values are fixed at construction, and
 * run sends the item to the owner's document or image handler.
 */
package com.lorvavex.photorecovery.Classes;

import com.lorvavex.photorecovery.Database.Document_Table;
import com.lorvavex.photorecovery.Database.Image_Table;

// Runs the item action chosen by kind: 0 handles a document, anything else an image.
public final class ResultDispatcher implements Runnable {
    public final int kind;
    public final Asynctask_superlist$5 owner;
    public final Object payload;

    /**
     * The kind comes last in the argument list even though it is stored first.
     */
    public ResultDispatcher(Asynctask_superlist$5 owner, Object obj, int i) {
        this.kind = i;
        this.owner = owner;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        Asynctask_superlist$5 owner = this.owner;
        // The payload must match the kind: kind 0 with an Image_Table, or any other kind with a
        // Document_Table, fails with a ClassCastException.
        switch (i) {
            case 0:
                Document_Table document_Table = (Document_Table) obj;
                Asynctask_superlist$5.handleDocumentItem(owner, document_Table);
                return;
            default:
                Image_Table image_Table = (Image_Table) obj;
                Asynctask_superlist$5.handleImageItem(owner, image_Table);
                return;
        }
    }
}
