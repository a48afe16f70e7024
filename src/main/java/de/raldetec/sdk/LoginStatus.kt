/*
 * Pairs a list of mobile devices with one mobile application registration; both fields are
 * reassignable.
 */
package de.raldetec.sdk

import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration

data class LoginStatus(
    var mobileDevices: List<Device>,
    var mobileApplicationRegistration: MobileApplicationRegistration
)
