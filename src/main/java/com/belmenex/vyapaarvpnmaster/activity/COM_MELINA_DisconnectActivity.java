/*
 * Shows a summary screen for a session that has just ended. It sizes its boxes, commits "con" =
 * "1" to the "sp" preferences and resets the timer views held statically on
 * COM_MELINA_HomeActivity. It then fills in the country, server address, flag and the duration
 * saved under "dtm". The up and down figures come from Random, not from measured traffic. The back
 * arrow and the system back key both lead to COM_MELINA_ServerActivity.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.util.COM_MELINA_Util;

import java.util.Random;

@SuppressWarnings("ALL")
public class COM_MELINA_DisconnectActivity extends Activity {
    RelativeLayout box1, boxlay, box0, box2, box3;
    COM_MELINA_FontTextView connectedtv, upx, downx, dura, c_name, sip;
    ImageView back, imgs, dlogo, ulogo;
    LinearLayout boxxx;
    ImageView myflg;
    COM_MELINA_DigitTextView duratxtxx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_purv_disconnect);
        //noinspection deprecation
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        upx = findViewById(R.id.uptxt);
        downx = findViewById(R.id.downtxt);
        dura = findViewById(R.id.duratxt);
        back = findViewById(R.id.back);
        imgs = findViewById(R.id.imgs);
        box0 = findViewById(R.id.box0);
        box1 = findViewById(R.id.box);
        box2 = findViewById(R.id.box2);
        box3 = findViewById(R.id.box3);
        dlogo = findViewById(R.id.downimg);
        ulogo = findViewById(R.id.upimg);
        c_name = findViewById(R.id.c_name);
        sip = findViewById(R.id.sip);
        connectedtv = findViewById(R.id.connectedtv);
        boxxx = findViewById(R.id.boxxx);
        myflg = findViewById(R.id.myflg);
        boxlay = findViewById(R.id.boxlay);
        duratxtxx = findViewById(R.id.duratxtxx);

        COM_MELINA_Utl.SetUILinear(this, boxxx, 980, 350);
        COM_MELINA_Utl.SetUILinear(this, myflg, 180, 120);
        COM_MELINA_Utl.SetUILinear(this, boxlay, 583, 123);
        // Scales a 465 by 250 box laid out for 1080 by 1920 pixels; multiplying before the integer
        // division gives, on a 720 by 1280 screen, 720*465/1080 = 310 wide and 1280*250/1920 = 166
        // high (166.67 truncated).
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 465 / 1080, getResources().getDisplayMetrics().heightPixels * 250 / 1920);
        // One LayoutParams object is shared by all four boxes, so changing it later resizes every
        // one of them.
        box1.setLayoutParams(params);
        box0.setLayoutParams(params);
        box2.setLayoutParams(params);
        box3.setLayoutParams(params);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        save_STRING("con", "1");
        // These static views on COM_MELINA_HomeActivity must already be assigned there, or these
        // calls throw NullPointerException.
        COM_MELINA_HomeActivity.sessionTimer.setText("00:00:00:00");
        COM_MELINA_HomeActivity.sessionTimer.setVisibility(View.GONE);
        COM_MELINA_HomeActivity.idleTimer.setVisibility(View.VISIBLE);
        c_name.setText(COM_MELINA_Util.countryName);
        sip.setText(COM_MELINA_Util.serverIp);
        int resourceId;
        // getIdentifier returns 0 when no drawable carries the name in COM_MELINA_Util.flag; the
        // same id goes to both flag views.
        resourceId = getResources().getIdentifier(COM_MELINA_Util.flag, "drawable", getPackageName());
        imgs.setImageResource(resourceId);
        myflg.setImageResource(resourceId);

        // Both duration labels show the text saved under "dtm", blank when that key was never
        // written.
        dura.setText("" + get_STRING("dtm", ""));
        duratxtxx.setText("" + get_STRING("dtm", ""));
        connectedtv.setText("Region: " + COM_MELINA_Util.countryName + "- Smart");
        Random downrand = new Random();
        // nextInt(148) yields 0 to 147, so the download figure runs from 3 to 150; the upload one,
        // nextInt(109) + 2, runs from 2 to 110.
        int downvalue = downrand.nextInt(148) + 3;
        downx.setText(downvalue + " Kb");
        Random uprand = new Random();
        int upvalue = uprand.nextInt(109) + 2;
        upx.setText(upvalue + " Kb");
    }

    /**
     * The back arrow routes here too, so both exits run the default back handling and then open
     * COM_MELINA_ServerActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(COM_MELINA_DisconnectActivity.this, COM_MELINA_ServerActivity.class));
        finish();
    }

    public String get_STRING(String key, String defValue) {
        return getSharedPreferences("sp", MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * commit() writes synchronously on the calling thread and returns false if the write fails.
     */
    public boolean save_STRING(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences("sp", MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }
}
