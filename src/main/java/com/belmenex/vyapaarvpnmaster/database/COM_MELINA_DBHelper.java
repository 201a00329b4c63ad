package com.belmenex.vyapaarvpnmaster.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belmenex.vyapaarvpnmaster.model.COM_MELINA_Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server database: one row per server, filled by the loader screen from the servers.json asset
 * (countries, each with a flag and its servers).
 */
public class COM_MELINA_DBHelper extends SQLiteOpenHelper {
    /**
     * A server is "good" when the "quality" value of its entry in servers.json (0..100) is at least
     * this much.
     */
    public static final int GOOD_QUALITY = 60;
    /**
     * The order of these columns is the index order query() reads, 0 to 5, matching the Server
     * constructor; host becomes hostName.
     */
    private static final String COLUMNS = "country, city, host, ip, key, flag";

    public COM_MELINA_DBHelper(Context context) {
        // Raising the version runs onUpgrade, which drops all rows; the loader screen refills them
        // on its next start.
        super(context, "servers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE servers (country TEXT, city TEXT, host TEXT, ip TEXT, key TEXT, flag TEXT, quality INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS servers");
        onCreate(db);
    }

    /** Replaces every row with the servers of the given countries, in one transaction. */
    public void fill(JSONArray countries) throws JSONException {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting inside the same transaction keeps rows from doubling across starts and
            // leaves them untouched on a rollback.
            db.delete("servers", null, null);
            for (int i = 0; i < countries.length(); i++) {
                JSONObject country = countries.getJSONObject(i);
                JSONArray servers = country.getJSONArray("servers");
                for (int j = 0; j < servers.length(); j++) {
                    JSONObject s = servers.getJSONObject(j);
                    ContentValues v = new ContentValues();
                    // Country and flag come from the outer object and are copied to each of its
                    // servers; any missing key throws and aborts the whole fill.
                    v.put("country", country.getString("country"));
                    v.put("flag", country.getString("flag"));
                    v.put("city", s.getString("city"));
                    v.put("host", s.getString("host"));
                    v.put("ip", s.getString("ip"));
                    v.put("key", s.getString("key"));
                    v.put("quality", s.getInt("quality"));
                    db.insert("servers", null, v);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** One server per country (its best one), in file order; a new list on each call. */
    public List<COM_MELINA_Server> getUniqueCountries() {
        // In SQLite the bare columns beside a single MAX() come from the row holding the maximum
        // (any one of them on a tie). The list does not filter by GOOD_QUALITY, so a country can
        // appear that has no good server.
        return query("SELECT " + COLUMNS + ", MAX(quality) FROM servers GROUP BY country ORDER BY MIN(rowid)");
    }

    /** A random good server of the country, of any country when it is null; null when none. */
    public COM_MELINA_Server getGoodRandomServer(String country) {
        // rawQuery binds strings only; the column's INTEGER affinity makes "60" compare as a
        // number.
        String quality = String.valueOf(GOOD_QUALITY);
        List<COM_MELINA_Server> found = country == null
                ? query("SELECT " + COLUMNS + " FROM servers WHERE quality >= ? ORDER BY RANDOM() LIMIT 1", quality)
                : query("SELECT " + COLUMNS + " FROM servers WHERE quality >= ? AND country = ? ORDER BY RANDOM() LIMIT 1", quality, country);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<COM_MELINA_Server> query(String sql, String... args) {
        List<COM_MELINA_Server> list = new ArrayList<>();
        // The cursor is closed even when reading it throws.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new COM_MELINA_Server(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return list;
    }
}
