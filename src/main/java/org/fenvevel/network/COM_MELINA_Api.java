/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface COM_MELINA_Api {
    @GET("json/{ip}")
    Call<JsonObject> getIpInfo(@Path("ip") String ip);
}
