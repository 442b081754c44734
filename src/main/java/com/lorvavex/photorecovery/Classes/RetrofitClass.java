package com.lorvavex.photorecovery.Classes;

import ah.f_2;
import ah.t0_2;

import c3.g_2;

import ch.a_2;
import ch.o_2;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client is built on the first call, with BASE_URL and a Gson converter. Later calls reuse it.
 */
public class RetrofitClass {
    // Interface for API endpoints
    public interface ApiService {
        @o_2("users")
        f_2<User> createUser(@a_2 User user);
    }

    /**
     * Retrofit requires a base URL that ends with "/".
     */
    private static final String BASE_URL = "https://api.example.com/";
    private static t0_2 retrofit;

    public static ApiService getApiService() {
        if (retrofit == null) {
            g_2 builder = new g_2(6);
            builder.c(BASE_URL);
            builder.b(GsonConverterFactory.create());
            final t0_2 build = builder.e();
            retrofit = build;
        }
        return retrofit.b(ApiService.class);
    }
}
