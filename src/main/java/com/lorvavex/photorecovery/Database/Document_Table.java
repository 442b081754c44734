/*
 * Row object for document_table, with public String fields for path, name and size and matching
 * getters and setters that the DAO uses to bind and fill rows. Only the path must be non-null when
 * stored; a null name or size is stored as SQL NULL.
 */
package com.lorvavex.photorecovery.Database;

public class Document_Table {

    public  String document_path;

    public  String document_name;

    public  String document_size;


    public String getDocument_path() {
        return document_path;
    }

    public void setDocument_path(String document_path) {
        this.document_path = document_path;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public String getDocument_size() {
        return document_size;
    }

    public void setDocument_size(String document_size) {
        this.document_size = document_size;
    }
}
