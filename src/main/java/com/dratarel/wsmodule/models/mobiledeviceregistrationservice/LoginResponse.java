/*
 * Plain holder that pairs a MobileApplicationRegistration with a MobileDevices list through
 * getters and setters. It does no SOAP mapping of its own, and both fields stay null until their
 * setters are called.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

public class LoginResponse {
    private MobileApplicationRegistration mobileApplicationRegistration;
    private MobileDevices mobileDevices;

    public MobileApplicationRegistration getMobileApplicationRegistration() {
        return mobileApplicationRegistration;
    }

    public MobileDevices getMobileDevices() {
        return mobileDevices;
    }

    public void setMobileApplicationRegistration(MobileApplicationRegistration mobileApplicationRegistration) {
        this.mobileApplicationRegistration = mobileApplicationRegistration;
    }

    public void setMobileDevices(MobileDevices mobileDevices) {
        this.mobileDevices = mobileDevices;
    }
}
