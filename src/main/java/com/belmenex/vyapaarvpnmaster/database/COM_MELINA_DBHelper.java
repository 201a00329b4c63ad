/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.database;

import android.content.Context;

import com.belmenex.vyapaarvpnmaster.model.COM_MELINA_Server;

import java.util.List;

public class COM_MELINA_DBHelper {
    public COM_MELINA_DBHelper(Context c) { }
    public List<COM_MELINA_Server> getUniqueCountries() { throw new UnsupportedOperationException(); }
    public COM_MELINA_Server getGoodRandomServer(String country) { throw new UnsupportedOperationException(); }
}
