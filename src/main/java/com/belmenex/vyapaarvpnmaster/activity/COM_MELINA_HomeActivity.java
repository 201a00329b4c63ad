/*
 * Runs the home screen. On creation it loads country lists from the database helper, sizes buttons
 * in proportion to the screen, picks which timer to show from a stored preference, and wires each
 * button to the drawer, the server or country screen, the loader screen or a share chooser. A
 * dialog lists the installed apps that can be launched: the tap filters them on the UI thread, a
 * background thread builds, sorts and adapts the rows under the activity's lock, and the UI thread
 * then installs the adapter together with the list that item clicks index. homeOnClick picks a
 * random server through getRandomServer and hands it to the server screen.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.database.COM_MELINA_DBHelper;
import com.belmenex.vyapaarvpnmaster.model.COM_MELINA_Server;
import com.belmenex.vyapaarvpnmaster.util.COM_MELINA_PropertiesService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class COM_MELINA_HomeActivity extends Activity {
    static public final String EXTRA_COUNTRY = "country";


    Dialog dialog1;
    /**
     * Static, so the values outlive this instance. The key and currentserver clicks open the
     * server screen only when the connected server is non-null.
     */
    public static COM_MELINA_Server COMSUPERVPNCOMMELINADANIELAServer,connectedCOMSUPERVPNCOMMELINADANIELAServer;
    ImageView connect;
     ImageView chooseCountryBtn,slider1;
    public static ImageView flghere;
    private DrawerLayout mDrawerLayout;

    ImageView currentserver, fastserver, key, refresh, share,menusbtn;
    LinearLayout mainBg;
    GridView list_NonAdded_Apps;
    public COM_MELINA_allAppsNotAddedListAdapter list_NonAdded_Apps_Adapter;
    /**
     * Each addAllAppsToList run on a background thread replaces this with a new list. The grid
     * reads it only through allAppsShownList.
     */
    public List<COM_MELINA_RowListAppInfo> allAppsNotAddedList = null;
    // The list the grid's adapter was built from; clicks index it, not the list a loader rebuilds.
    private List<COM_MELINA_RowListAppInfo> allAppsShownList;
    ProgressBar progbar;
    private List<ApplicationInfo> applist = null;
    private PackageManager packageManager = null;
    LinearLayout tabs1;
    public static COM_MELINA_DigitTextView sessionTimer,idleTimer;
    /**
     * Sorts in place by label, ignoring case, so "camera", "Beta", "alpha" become "alpha", "Beta",
     * "camera". Collections.sort is stable, so labels that differ only in case, such as "Maps" and
     * "maps", keep their load order.
     */
    public void SortallAppsNotAddedList() {
        Collections.sort(allAppsNotAddedList, new Comparator<COM_MELINA_RowListAppInfo>() {
            @Override
            public int compare(COM_MELINA_RowListAppInfo object1, COM_MELINA_RowListAppInfo object2) {
                return object1.getLabel().compareToIgnoreCase(object2.getLabel());
            }
        });
    }

    /**
     * Runs on the loader thread. It builds parallel name and icon lists in the sorted order, so
     * adapter index i matches list entry i. It then passes the adapter to the UI thread, because
     * views may only be touched there.
     */
    private void Set_ListView_of_NonAdded_apps() {
        ArrayList<String> al_Apps_Names_List = new ArrayList<>();
        ArrayList<Drawable> al_Apps_Icons_List = new ArrayList<>();

        for (int i = 0; i < allAppsNotAddedList.size(); i++) {
            al_Apps_Names_List.add(allAppsNotAddedList.get(i).getLabel());
            al_Apps_Icons_List.add(allAppsNotAddedList.get(i).getIcon());
        }
        list_NonAdded_Apps_Adapter = new COM_MELINA_allAppsNotAddedListAdapter(COM_MELINA_HomeActivity.this, al_Apps_Names_List, al_Apps_Icons_List);
        // Captured while this loader holds the lock. The UI runnable therefore publishes the list
        // this adapter was built from, even if a later loader has replaced allAppsNotAddedList by
        // the time the runnable runs.
        final List<COM_MELINA_RowListAppInfo> shownList = allAppsNotAddedList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                allAppsShownList = shownList;
                list_NonAdded_Apps.setAdapter(list_NonAdded_Apps_Adapter);
                progbar.setVisibility(View.GONE);

            }
        });

    }
    /**
     * Static and replaced on every onCreate; getRandomServer reads it.
     */
    static COM_MELINA_DBHelper COMSUPERVPNCOMMELINADANIELADbHelper;


    /**
     * Static, so the lists from the latest onCreate are the ones reachable through the class.
     */
    public static List<COM_MELINA_Server> spCountry2,spCountry;
    private List<COM_MELINA_Server> countryList;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_purv_home);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The helper must exist before the country queries below and before getRandomServer runs.
        COMSUPERVPNCOMMELINADANIELADbHelper = new COM_MELINA_DBHelper(this);
        countryList = COMSUPERVPNCOMMELINADANIELADbHelper.getUniqueCountries();
        spCountry = COMSUPERVPNCOMMELINADANIELADbHelper.getUniqueCountries();
        spCountry2 = COMSUPERVPNCOMMELINADANIELADbHelper.getUniqueCountries();
        connect = findViewById(R.id.homeBtnRandomConnection);
        chooseCountryBtn = findViewById(R.id.homeBtnChooseCountry);

        currentserver = findViewById(R.id.currentserver);
        fastserver = findViewById(R.id.fastserver);
        mainBg = findViewById(R.id.mainBg);
        key = findViewById(R.id.key);
        refresh = findViewById(R.id.refresh);
        share = findViewById(R.id.share);
        menusbtn = findViewById(R.id.more);
        flghere = findViewById(R.id.flagshere);
        sessionTimer = findViewById(R.id.tv_timerx);
        idleTimer = findViewById(R.id.tv_timerx2);
        tabs1 = findViewById(R.id.tabs1);
        slider1 = findViewById(R.id.slider1);
        dialog1 = new Dialog(this, android.R.style.Theme_NoTitleBar);
        // Reads "con" from the "sp" preferences, defaulting to "1". With no stored value, or "1",
        // only the idle timer shows; any other value shows only the session timer.
        if (get_STRING("con","1").equals("1")){
            sessionTimer.setVisibility(View.GONE);
            idleTimer.setVisibility(View.VISIBLE);
        }else{
            sessionTimer.setVisibility(View.VISIBLE);
            idleTimer.setVisibility(View.GONE);

        }


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Sizes scale from a 1080x1920 reference. Multiplying before the integer division keeps
        // precision: on a 720x1280 screen the button is 510*720/1080 = 340 by 150*1280/1920 = 100
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                510*width/1080,
                150*height/1920
        );
        params.gravity = Gravity.CENTER;
        connect.setLayoutParams(params);

        // Same scaling: on 720x1280 this is 550*720/1080 = 366 (the remainder is dropped) by
        // 110*1280/1920 = 73.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                550*width/1080,
                110*height/1920
        );
        currentserver.setLayoutParams(params1);

        mDrawerLayout = findViewById(R.id.drawer_layout2);
        COM_MELINA_Utl.SetUILinear(COM_MELINA_HomeActivity.this,slider1,500,50);
        COM_MELINA_Utl.SetUILinear(this, fastserver,550,150);
        COM_MELINA_Utl.SetUILinear(this,findViewById(R.id.timbg),878,170);
        COM_MELINA_Utl.SetUILinearVivo(this,chooseCountryBtn,450,450);

        menusbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });

        slider1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, and this local dialog, not the field, is what
                // the handlers below dismiss.
                final Dialog dialog1 = new Dialog(COM_MELINA_HomeActivity.this, android.R.style.Theme_NoTitleBar_Fullscreen);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setContentView(R.layout.com_purv_dialog_applist);
                final ImageView backdial = dialog1.findViewById(R.id.backdialog);
                // The grid and progress bar fields now point at this dialog's views, which the
                // loader's UI runnable later updates.
                list_NonAdded_Apps = dialog1.findViewById(R.id.grid1);
                progbar = dialog1.findViewById(R.id.progbar);

                // PackageManager provides the installed apps on the device
                packageManager = getPackageManager();

                // this will give us the list of installed apps that can be launched
                applist = checkForLaunchIntent(packageManager.getInstalledApplications(PackageManager.GET_META_DATA));

                // Filtering already ran on the UI thread above; only row building, icon loading
                // and sorting run on this thread.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // One loader at a time, so a second one never rebuilds the list this one
                        // is reading.
                        synchronized (COM_MELINA_HomeActivity.this) {
                            addAllAppsToList();
                            Set_ListView_of_NonAdded_apps();
                        }
                    }
                };
                // The thread is not tracked. A second tap starts another loader, which waits on
                // the activity lock.
                new Thread(runnable).start();

                backdial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });

                list_NonAdded_Apps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                              @Override
                              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                  dialog1.dismiss();
                                  // The position indexes allAppsShownList, which is set in the
                                  // same UI runnable as the adapter, so it lines up with the
                                  // grid's items.
                                  String packageName = allAppsShownList.get(position).getPackageName();
                                  // An app removed since the grid was built has no launch intent.
                                  Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
                                  if (launch != null) {
                                      startActivity(launch);
                                  }

                              }
                          }
                );
                dialog1.show();
            }

        });


        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens the server screen with no extra; the check on the static connected server
                // decides whether to open it or show a toast.
                if (connectedCOMSUPERVPNCOMMELINADANIELAServer != null) {
                    startActivity(new Intent(COM_MELINA_HomeActivity.this, COM_MELINA_ServerActivity.class));
                }else{
                    Toast.makeText(COM_MELINA_HomeActivity.this,"VPN not activated",Toast.LENGTH_SHORT).show();
                }

            }
        });

        currentserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (connectedCOMSUPERVPNCOMMELINADANIELAServer != null) {
                    startActivity(new Intent(COM_MELINA_HomeActivity.this, COM_MELINA_ServerActivity.class));
                }else{
                    Toast.makeText(COM_MELINA_HomeActivity.this,"VPN not activated",Toast.LENGTH_SHORT).show();
                }
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back to the loader screen and finishes this one, so Back from the loader
                // does not return here.
                startActivity(new Intent(getApplicationContext(),
                        COM_MELINA_LoaderActivity.class));
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message ends with a store address built from this app's package name.
                String msg =  "I Am Using This Wonderful VPN App\n\n"+"Speed Vpn Master - Safer Vpn\n\n If you wish to USe then Click on Given Link Below to Download\n\n"+"https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, msg );
                // Wrapped in a chooser so the user picks the sharing app on each share.
                COM_MELINA_HomeActivity.this.startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });
    }
    // Get Shared preference
    public String get_STRING(String key, String defValue) {
        // Each call opens the "sp" preferences by name; MODE_PRIVATE limits them to this app.
        return getSharedPreferences("sp", MODE_PRIVATE).getString(key, defValue);
    }

    @Override
    public void onBackPressed() {
        // A showing dialog is dismissed, and the same press still goes on to the drawer check
        // below.
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
         // Back first closes an open drawer. Only when the drawer is closed does the press go
         // back, open the first screen and finish this one.
         if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);

        } else {
             super.onBackPressed();
             startActivity(new Intent(COM_MELINA_HomeActivity.this, COM_MELINA_FirstActivity.class));
             finish();
         }

    }

    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * Branches on the clicked view's id. The fastserver view opens the country list. Both the
     * homeBtnChooseCountry and homeBtnRandomConnection views connect to a random server, and show
     * a toast naming the selected country when no server is found.
     */
    public void homeOnClick(View view) {
        COM_MELINA_Server server = null;

    // Start connecting
           switch (view.getId()) {
               case R.id.fastserver:
                   posy=1;
                   chooseCountry();
                   break;
               case R.id.homeBtnChooseCountry:
                   server = getRandomServer();
                   if (server != null) {
                       newConnecting(server, true, true); // Random Server


                   } else {
                       Toast.makeText(this, String.format(getResources().getString(R.string.error_random_country), COM_MELINA_PropertiesService.getSelectedCountry()), Toast.LENGTH_LONG).show();
                   }
                   break;
               case R.id.homeBtnRandomConnection:

                   server = getRandomServer();
                   if (server != null) {
                       newConnecting(server, true, true); // Random Server

                   } else {
                       Toast.makeText(this, String.format(getResources().getString(R.string.error_random_country), COM_MELINA_PropertiesService.getSelectedCountry()), Toast.LENGTH_LONG).show();
                   }
           }

    }

    /**
     * Only the server argument is used. A null server does nothing; otherwise the server screen
     * receives it as an extra keyed by the server class's canonical name.
     */
    public void newConnecting(COM_MELINA_Server server, boolean initializeVpn, boolean startVpn) {
         if (server != null) {
            Intent intent = new Intent(COM_MELINA_HomeActivity.this, COM_MELINA_ServerActivity.class);
            intent.putExtra(COM_MELINA_Server.class.getCanonicalName(), server);
            startActivity(intent);

        }
    }


    /**
     * With country priority on, the pick is limited to the selected country; otherwise null is
     * passed in place of a country. A null result makes homeOnClick show the error toast.
     */
    public COM_MELINA_Server getRandomServer() {
        if (COM_MELINA_PropertiesService.getCountryPriority()) {
            return COMSUPERVPNCOMMELINADANIELADbHelper.getGoodRandomServer(COM_MELINA_PropertiesService.getSelectedCountry());
        } else {
            return COMSUPERVPNCOMMELINADANIELADbHelper.getGoodRandomServer(null);
        }
    }
    int posy;
    private void chooseCountry() {
        startActivity(new Intent(COM_MELINA_HomeActivity.this, COM_MELINA_CountryActivity.class));
    }

    /**
     * Keeps, in input order, only the apps for which the package manager gives a launch intent. An
     * app whose check throws is logged and left out. Reads the packageManager field, so that field
     * must be set first, as the slider1 handler does.
     */
    private List<ApplicationInfo> checkForLaunchIntent(List<ApplicationInfo> list) {
        ArrayList<ApplicationInfo> applist = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo info : list) {
            try {
                if (null != packageManager.getLaunchIntentForPackage(info.packageName)) {
                    applist.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return applist;
    }

    /**
     * Needs applist and packageManager to be set by the slider1 handler. Each run builds a fresh
     * list with one row per app, holding its label text, package name and icon, then sorts it.
     */
    private void addAllAppsToList() {
        COM_MELINA_RowListAppInfo row = null;
        allAppsNotAddedList = new ArrayList<>();
        for (int i = 0; i < applist.size(); i++) {
            row = new COM_MELINA_RowListAppInfo();
            // loadLabel may return any CharSequence (a styled label too), so it is turned into text.
            row.setLabel(applist.get(i).loadLabel(packageManager).toString());
            row.setPackageName(applist.get(i).packageName);
            Drawable appIcon = null;
            try {
                appIcon = getPackageManager().getApplicationIcon(applist.get(i).packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            row.setIcon(appIcon);
                allAppsNotAddedList.add(row);

        }
        SortallAppsNotAddedList();
    }

}
