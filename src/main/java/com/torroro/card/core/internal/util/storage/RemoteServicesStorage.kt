/*
 * Keeps the SDK configuration and integration key in shared mutable fields, both null until
 * something assigns them.
 */
package com.torroro.card.core.internal.util.storage

import com.torroro.card.core.internal.dto.configuration.SdkConfigurationResponseDTO

internal object RemoteServicesStorage {

    var config: SdkConfigurationResponseDTO? = null
    var integrationKey: String? = null
}
