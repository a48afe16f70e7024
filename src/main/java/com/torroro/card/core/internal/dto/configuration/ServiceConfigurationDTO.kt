/*
 * Describes one service configuration; every field is nullable, mutable and defaults to null.
 */
package com.torroro.card.core.internal.dto.configuration

data class ServiceConfigurationDTO (
    var url: String? = null,
    var apiKey: String? = null,
    var mode: String? = null
)
