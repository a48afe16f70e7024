/*
 * Pairs a JWT string, which may be null, with an Android Context.
 */
package com.torroro.card.core.internal.dto.jwt

import android.content.Context

data class JwtInitializationResultDTO(
    val jwtToken: String?,
    val context: Context
)
