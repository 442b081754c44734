/*
 * Gson target for a reply with string status, message and data; it declares no accessors.
 */
package com.lorvavex.photorecovery.Classes.retrofit;

import com.google.gson.annotations.SerializedName;

public class PostDataResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private String data;
}
