package com.norlalia.akola;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Started once by MainActivity and kept running, so the app's process stays up to take push
 * notifications without delay. Android restarts it if it is killed.
 */
public class ServiceNoDelay extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("ServiceNoDelay", "started");
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
