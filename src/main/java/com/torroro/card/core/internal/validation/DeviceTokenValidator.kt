/*
 * Treats a device token as valid whenever it is non-null.
 */
package com.torroro.card.core.internal.validation

import java.util.UUID

internal object DeviceTokenValidator {

    fun isValid(deviceToken: UUID?): Boolean = deviceToken != null
}
