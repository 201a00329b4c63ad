package org.fenvevel.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The IP-information service: the answer for an IP carries lat, lon, country, regionName and city.
 */
public interface COM_MELINA_Api {

    /**
     * The path is relative to BASE_URL, and ip is filled in as one path segment.
     */
    @GET("json/{ip}")
    Call<JsonObject> getIpInfo(@Path("ip") String ip);
}
