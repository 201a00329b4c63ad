/*
 * Tests the server database helper against three countries built by country(): Aland with
 * qualities 90, 70 and 20, Bolivia with 10, and Chile with 80. Each server's IP and key end with
 * its quality, so a result shows which server was picked. One test checks one entry per country,
 * in fill order, in a new list each call. The other samples random picks to check the country
 * filter and a quality threshold.
 */
package com.belmenex.vyapaarvpnmaster.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;


import com.belmenex.vyapaarvpnmaster.model.COM_MELINA_Server;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class COM_MELINA_DBHelperTest {
    private COM_MELINA_DBHelper db;

    @Before
    public void fill() throws Exception {
        db = new COM_MELINA_DBHelper(RuntimeEnvironment.getApplication());
        db.fill(new JSONArray("[" + country("Aland", "ax", 90, 70, 20) + "," + country("Bolivia", "bo", 10) + ","
                + country("Chile", "cl", 80) + "]"));
    }

    /** A country whose servers have the given qualities; each server's IP ends with its quality. */
    private static String country(String name, String flag, int... qualities) {
        StringBuilder servers = new StringBuilder();
        for (int q : qualities) {
            servers.append(servers.length() == 0 ? "" : ",").append("{\"city\":\"c").append(q).append("\",\"host\":\"h\",\"ip\":\"10.0.0.")
                    .append(q).append("\",\"quality\":").append(q).append(",\"key\":\"k").append(name).append(q).append("\"}");
        }
        return "{\"country\":\"" + name + "\",\"flag\":\"" + flag + "\",\"servers\":[" + servers + "]}";
    }

    @Test
    public void uniqueCountriesGivesOneServerPerCountryInANewListEachCall() {
        List<COM_MELINA_Server> first = db.getUniqueCountries();
        assertEquals(3, first.size());
        assertEquals("Aland", first.get(0).getCountry());
        assertEquals("ax", first.get(0).getFlag());
        assertEquals("Bolivia", first.get(1).getCountry());
        assertEquals("Chile", first.get(2).getCountry());
        // Each call returns a distinct list object, so callers may change it without touching
        // later results.
        assertNotSame(first, db.getUniqueCountries());
    }

    @Test
    public void goodRandomServerKeepsToTheCountryAndToGoodQuality() {
        Set<String> ofAland = new HashSet<>(), ofAny = new HashSet<>();
        // 60 draws make every eligible server very likely to appear. The 20 and 10 servers never
        // appear while 70 does, so the threshold is above 20 and no higher than 70. A null country
        // draws from all countries.
        for (int i = 0; i < 60; i++) {
            ofAland.add(db.getGoodRandomServer("Aland").getIp());
            ofAny.add(db.getGoodRandomServer(null).getIp());
        }
        assertEquals(Set.of("10.0.0.90", "10.0.0.70"), ofAland);
        assertEquals(Set.of("10.0.0.90", "10.0.0.70", "10.0.0.80"), ofAny);
        // Bolivia's only server has quality 10 and "Nowhere" has none, so both give null; Chile's
        // single good server is always the pick.
        assertNull("only a server below the quality threshold", db.getGoodRandomServer("Bolivia"));
        assertNull(db.getGoodRandomServer("Nowhere"));
        assertEquals("kChile80", db.getGoodRandomServer("Chile").getKey());
    }
}
