/*
 * Room DAO contract for document_table rows keyed by document_path: insert, delete by path, a
 * blocking list read and an observable LiveData read.
 */
package com.lorvavex.photorecovery.Database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface DocumentDao {
    void insert(Document_Table document_table);

    void deleteBydocumentPath(String documentPath);

    List<Document_Table> getdocuments();

    LiveData<List<Document_Table>> getAlldocuments();
}
