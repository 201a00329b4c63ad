/*
 * Polls once a second on a Handler, reading static "running" flags that the splash, start, main
 * and connection screens expose. The loop starts only when no handler exists, so repeated calls to
 * checkAppIsKilled do not stack loops. Each run reschedules itself first and may then cancel
 * everything and clear the handler.
 */
package org.fenvevel;

import android.os.Handler;
import android.util.Log;

import org.fenvevel.android.client.COM_MELINA_ConnectionActivity;
import org.fenvevel.android.client.COM_MELINA_MainActivity;

public class COM_MELINA_AppMonitor {
    public static boolean isSplashRunning;
    public static boolean isStartScreenRunning;
    public static boolean isExitScreenRunning;
    public static Handler handler;

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, normally the main thread.
     */
    public static void checkAppIsKilled() {

        if (handler == null) {

            handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rescheduling comes before the check, so removeCallbacksAndMessages below
                    // also cancels the run just posted.
                    handler.postDelayed(this, 1000);
                    // The exit screen flag is not part of this test.
                    boolean appKilled = (!COM_MELINA_MainActivity.isRunning && !isSplashRunning && !isStartScreenRunning && !COM_MELINA_ConnectionActivity.isRunning);
                    Log.d("IsAppKilled", "Ma> " + COM_MELINA_MainActivity.isRunning + " Sp> " + isSplashRunning + " Sa> " + isStartScreenRunning + " Ca> " + COM_MELINA_ConnectionActivity.isRunning);
                    if (appKilled && COM_MELINA_MainActivity.checkVPNStatus() && COM_MELINA_MainActivity.appViewClone != null) {
                        // Stops polling only when no screen is running, the VPN is still up and
                        // the web view still exists; a later call starts it again.
                        handler.removeCallbacksAndMessages(null);
                        handler = null;

                    }
                }
            }, 1000);
        }
    }
}
