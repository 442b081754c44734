/*
 * Loads every document_table row through getdocuments on the AsyncTask background thread, which
 * keeps the blocking query off the main thread, where Room rejects queries unless they are
 * explicitly allowed. The list then arrives in onPostExecute on the main thread.
 */
package com.lorvavex.photorecovery.Database;

import android.os.AsyncTask;

import java.util.List;

public class GetDocumentAsyncTask extends AsyncTask<Void, Void, List<Document_Table>> {
    private DocumentDao documentDao;

    public GetDocumentAsyncTask(DocumentDao documentDao) {
        this.documentDao = documentDao;
    }

    @Override
    public List<Document_Table> doInBackground(Void... voids) {
        // Returns an empty list, not null, when the table has no rows.
        return documentDao.getdocuments();
    }

    @Override
    public void onPostExecute(List<Document_Table> docList) {

        for (Document_Table doc : docList) {
            doc.getDocument_path();
            doc.getDocument_name();
            doc.getDocument_size();
        }
    }
}
