/*
 * Wraps DeviceFingerprintData together with the application ID, device type and version strings in
 * one immutable object.
 */
package de.rentavex.mComSDK.domain

internal class DeviceFingerprintDataPayload(
    val applicationId: String,
    val deviceType: String,
    val osVersion: String,
    val deviceInfoVersion: String,
    val deviceAttributes: DeviceFingerprintData,
)
