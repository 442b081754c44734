package com.lorvavex.photorecovery.Classes.retrofit;

import ua.b_2;

/**
 * This class has no getters or setters, so its fields can be reached only through reflection.
 */
public class PostDataResponse {

    @b_2("status")
    private String status;

    @b_2("message")
    private String message;

    @b_2("data")
    private String data;
}
