/*
 * Forwards push notification enable and disable requests, with their callbacks, to a
 * ProvisioningService.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;

public class Notification {

    private ProvisioningService provisioningService;

    public Notification(Context context) {
        // Builds its service from the application context, so the passed context itself is not
        // handed to the service.
        this.provisioningService = new ProvisioningService(context.getApplicationContext());
    }

    public Notification(ProvisioningService provisioningService) {
        this.provisioningService = provisioningService;
    }


    public void disablePushNotification(Response<Void> callback) {
        provisioningService.disablePushNotification(callback);
    }


    public void enablePushNotification(String pushServiceId, Response<Void> callback) {
        provisioningService.enablePushNotification(pushServiceId, callback);
    }
}
