/*
 * Collects device attributes supplied by the caller and turns the two nullable ID arguments into
 * non-null, reassignable properties.
 */
package de.rentavex.mComSDK.domain

internal class DeviceFingerprintData(
    val sdkVersion: String,
    val manufacturerName: String,
    val androidVersion: String,
    val modelName: String,
    val totalInternalStorageSpace: Long,
    val totalRam: Long,
    val kernelVersion: String,
    val coresCount: Int,
    val batteryHealth: String,
    fingerPrintId: String?,
    deviceId: String?,
) {

    /**
     * A null argument is stored as an empty string, so the property type is plain String and can
     * be reassigned later.
     */
    var fingerPrintId = fingerPrintId ?: ""
    var deviceId = deviceId ?: ""
}
