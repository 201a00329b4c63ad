/* Stand-in for Cordova's activity, which no registry serves: only the log tag the app uses. */
package org.apache.cordova;

import android.app.Activity;

public class CordovaActivity extends Activity {
    public static String TAG = "CordovaActivity";
}
