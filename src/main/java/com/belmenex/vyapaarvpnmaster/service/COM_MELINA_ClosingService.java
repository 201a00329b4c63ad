package com.belmenex.vyapaarvpnmaster.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fenvevel.COM_MELINA_Functionalities;

/**
 * Runs while the VPN session timer runs: COM_MELINA_Functionalities.startTimer starts it (up to
 * twice a second, so a start does nothing more) and removeCallBacks stops it. When the app is
 * closed from the recent-apps list, it ends the session the way the data cap does.
 */
public class COM_MELINA_ClosingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not restarted after its process is killed; its only work is in onTaskRemoved.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Called only while the service runs, that is, while the session timer runs.
        COM_MELINA_Functionalities.disconnected();
        stopSelf();
    }
}
