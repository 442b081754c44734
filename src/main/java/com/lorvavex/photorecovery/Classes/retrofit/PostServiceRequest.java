/*
 * Carries the fields of a service-account key document as plain strings, for Gson to fill from
 * JSON or write back out. Every field has one getter and one setter, and none of them validates or
 * converts its value.
 */
package com.lorvavex.photorecovery.Classes.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The fields match the keys of a Google Cloud service-account key file, from type and project_id
 * through universe_domain. The Java names keep the same snake_case, so each @SerializedName string equals its
 * field name letter for letter, and the accessors read like getPrivate_key.
 */
public class PostServiceRequest {

    /**
     * Like every field here, this stays null until a setter runs or Gson fills it, since the class
     * declares no constructor that sets values.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("project_id")
    private String project_id;

    @SerializedName("private_key_id")
    private String private_key_id;

    /**
     * Held as one string exactly as Gson reads it from JSON, with any JSON escape sequences
     * already decoded; nothing in this class parses or checks it.
     */
    @SerializedName("private_key")
    private String private_key;

    @SerializedName("client_email")
    private String client_email;

    @SerializedName("client_id")
    private String client_id;

    @SerializedName("auth_uri")
    private String auth_uri;

    @SerializedName("token_uri")
    private String token_uri;

    /**
     * This field and client_x509_cert_url are separate strings; neither is computed from the other
     * or from client_email.
     */
    @SerializedName("auth_provider_x509_cert_url")
    private String auth_provider_x509_cert_url;

    @SerializedName("client_x509_cert_url")
    private String client_x509_cert_url;

    /**
     * universe_domain is the last key mapped here; by default Gson skips JSON keys that no field
     * names, so extra keys in the input are dropped silently.
     */
    @SerializedName("universe_domain")
    private String universe_domain;

    // Getter Methods

    public String getType() {
        return type;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getPrivate_key_id() {
        return private_key_id;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public String getClient_email() {
        return client_email;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getAuth_uri() {
        return auth_uri;
    }

    public String getToken_uri() {
        return token_uri;
    }

    public String getAuth_provider_x509_cert_url() {
        return auth_provider_x509_cert_url;
    }

    public String getClient_x509_cert_url() {
        return client_x509_cert_url;
    }

    public String getUniverse_domain() {
        return universe_domain;
    }

    // Setter Methods

    public void setType(String type) {
        // Each setter stores its argument as given, including null or an empty string, with no
        // checks.
        this.type = type;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setPrivate_key_id(String private_key_id) {
        this.private_key_id = private_key_id;
    }

    public void setPrivate_key(String private_key) {
        this.private_key = private_key;
    }

    public void setClient_email(String client_email) {
        this.client_email = client_email;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setAuth_uri(String auth_uri) {
        this.auth_uri = auth_uri;
    }

    public void setToken_uri(String token_uri) {
        this.token_uri = token_uri;
    }

    public void setAuth_provider_x509_cert_url(String auth_provider_x509_cert_url) {
        this.auth_provider_x509_cert_url = auth_provider_x509_cert_url;
    }

    public void setClient_x509_cert_url(String client_x509_cert_url) {
        this.client_x509_cert_url = client_x509_cert_url;
    }

    public void setUniverse_domain(String universe_domain) {
        this.universe_domain = universe_domain;
    }
}
