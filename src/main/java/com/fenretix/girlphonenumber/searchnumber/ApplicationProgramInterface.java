/*
 * Builds and caches one Retrofit client whose base URL comes from the ads.server.url system
 * property, or a fixed default, and whose JSON replies are parsed by a lenient Gson. Endpoint
 * interfaces such as MarketOpp are meant to be created from the client that getProgramClient
 * returns.
 */
package com.fenretix.girlphonenumber.searchnumber;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class ApplicationProgramInterface {

    static final String Terms_Conditions_Url = "https://sites.google.com/view/example-terms/home";

    /**
     * Read once when the class loads, so setting the property later does not change the base URL.
     */
    private static final String New_server_url = System.getProperty("ads.server.url", "https://ads-server.example/");

    private static Retrofit Programretrofit = null;

    private static OkHttpClient.Builder Program_Http_Client = new OkHttpClient.Builder();

    private static Gson Program_gson = new GsonBuilder()
            .setLenient()
            .create();

    public static Retrofit getProgramClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        Program_Http_Client.addInterceptor(loggingInterceptor);

        // Built lazily on the first call and reused after that; the HTTP client is built from the
        // shared builder at that moment.
        if (Programretrofit == null) {
            Programretrofit = new Retrofit.Builder()
                    .baseUrl(New_server_url)
                    .addConverterFactory(GsonConverterFactory.create(Program_gson))
                    .client(Program_Http_Client.build())
                    .build();
        }

        return Programretrofit;
    }

}
