/*
 * Declares one GET request that sends the app value as a query parameter and parses the reply
 * untyped.
 */
package com.fenretix.girlphonenumber.searchnumber;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MarketOpp {
    @GET("ads_api_master.php?")
    Call<Object> getAdId(@Query("app") String app);
}
