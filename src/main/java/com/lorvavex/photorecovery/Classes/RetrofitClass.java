/*
 * Builds one shared Retrofit instance with a Gson converter on first use. The returned service's
 * createUser posts a User as a JSON body to "users", resolved against the base URL.
 */
package com.lorvavex.photorecovery.Classes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClass {
    // Interface for API endpoints
    public interface ApiService {
        @POST("users")
        Call<User> createUser(@Body User user);
    }

    private static final String BASE_URL = "https://api.example.com/";
    private static Retrofit retrofit;

    public static ApiService getApiService() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BASE_URL);
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }
        // create builds a new service proxy on each call, but every proxy shares the same Retrofit
        // instance and converter.
        return retrofit.create(ApiService.class);
    }
}
