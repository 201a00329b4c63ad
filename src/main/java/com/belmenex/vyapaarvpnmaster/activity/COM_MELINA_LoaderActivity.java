package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.database.COM_MELINA_DBHelper;
import com.belmenex.vyapaarvpnmaster.util.COM_MELINA_PropertiesService;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Loader screen: fills the server database from the servers.json asset (the same file the VPN
 * screens read), then opens the home screen, which reads its country lists from it, and finishes.
 */
public class COM_MELINA_LoaderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_purv_loader);
        // Set before the home screen opens, since its random buttons read the country choice.
        COM_MELINA_PropertiesService.init(this);
        try (InputStream in = getAssets().open("servers.json"); COM_MELINA_DBHelper db = new COM_MELINA_DBHelper(this)) {
            // The "\A" delimiter makes the whole file one token, so next() returns the full text.
            db.fill(new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } catch (IOException | JSONException e) {
            Log.e("COM_MELINA_Loader", "servers.json: ", e);
        }
        startActivity(new Intent(this, COM_MELINA_HomeActivity.class));
        finish();
    }
}
