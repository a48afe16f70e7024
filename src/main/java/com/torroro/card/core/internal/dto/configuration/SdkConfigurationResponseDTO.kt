/*
 * Groups five required service configurations, each held in a mutable, non-null property of this
 * data class.
 */
package com.torroro.card.core.internal.dto.configuration

data class SdkConfigurationResponseDTO (
    var deviceCheck: ServiceConfigurationDTO,
    var cardServiceConsumer: ServiceConfigurationDTO,
    var secure3d: ServiceConfigurationDTO,
    var cardinalSdk: ServiceConfigurationDTO,
    var ibanService: ServiceConfigurationDTO
)
