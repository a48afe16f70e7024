/*
 * Exception for an invalid integration key, with optional message and cause.
 */
package com.torroro.card.core.internal.exception

public class InvalidIntegrationKeyException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause)
