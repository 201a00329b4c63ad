package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.database.COM_MELINA_DBHelper;
import com.belmenex.vyapaarvpnmaster.model.COM_MELINA_Server;
import com.belmenex.vyapaarvpnmaster.util.COM_MELINA_PropertiesService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.fenvevel.COM_MELINA_Common;

/**
 * Country list: a tap selects that country for the home screen's random buttons and opens the
 * server screen with a good random server of it; back closes the list.
 */
public class COM_MELINA_CountryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_purv_pop_up_choose_country);
        final COM_MELINA_DBHelper dbHelper = new COM_MELINA_DBHelper(this);
        // Two lists filled in the same loop, so one index fits both: names holds the text shown,
        // countries the raw value that the database and preferences use.
        final List<String> countries = new ArrayList<>(), names = new ArrayList<>();
        for (COM_MELINA_Server server : dbHelper.getUniqueCountries()) {
            countries.add(server.getCountry());
            // Shown by display name ("United States" for "USA"), which is what the adapter's flags match.
            String code = COM_MELINA_Common.getCountryCode(server.getCountry());
            names.add(code == null ? server.getCountry() : new Locale("", code).getDisplayCountry());
        }
        ListView list = findViewById(R.id.homeCountryList);
        list.setAdapter(new COM_MELINA_GalleryAdapter(this, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The raw country value at the tapped row, not the display name shown there.
            String country = countries.get(position);
            COM_MELINA_PropertiesService.setSelectedCountry(this, country);
            COM_MELINA_Server server = dbHelper.getGoodRandomServer(country);
            // The country stays selected even when it has no good server; the list stays open and
            // a toast explains why.
            if (server == null) {
                Toast.makeText(this, String.format(getString(R.string.error_random_country), country), Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(new Intent(this, COM_MELINA_ServerActivity.class)
                    .putExtra(COM_MELINA_Server.class.getCanonicalName(), server));
            // Closing the list means back from the server screen returns to whatever screen was
            // below it.
            finish();
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
