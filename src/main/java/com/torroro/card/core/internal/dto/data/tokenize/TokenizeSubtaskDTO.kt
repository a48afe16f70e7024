/*
 * Bundles a service configuration, an OkHttp request body and a tokenize listener into one value,
 * so all three travel together.
 */
package com.torroro.card.core.internal.dto.data.tokenize

import com.torroro.card.core.api.data.tokenize.TokenizeCardDataListener
import com.torroro.card.core.internal.dto.configuration.ServiceConfigurationDTO
import okhttp3.RequestBody

data class TokenizeSubtaskDTO(
    val config: ServiceConfigurationDTO,
    val requestBody: RequestBody,
    val callback: TokenizeCardDataListener
)
