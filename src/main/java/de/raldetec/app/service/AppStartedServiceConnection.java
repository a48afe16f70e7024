/*
 * ServiceConnection whose callbacks do nothing, so a bind made with it keeps no binder and reacts
 * to no disconnect.
 */
package de.raldetec.app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class AppStartedServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Ignore
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Ignore
    }
}
