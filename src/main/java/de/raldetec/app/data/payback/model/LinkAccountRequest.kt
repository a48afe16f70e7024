/*
 * Serializable pair of auth code and redirect URI; as a plain class, it compares by identity.
 */
package de.raldetec.app.data.payback.model

import kotlinx.serialization.Serializable

@Serializable
public class LinkAccountRequest(
    public val authCode: String,
    public val redirectUri: String
)
