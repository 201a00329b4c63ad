/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.network;

import retrofit2.Retrofit;

public class COM_MELINA_RetrofitClient {
    public static Retrofit getRetrofit() { throw new UnsupportedOperationException(); }
}
