/*
 * Holds an activation code with its object type and creation token, and implements Serializable.
 */
package de.raldetec.sdk

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType

import java.io.Serializable

data class ActivationCodeVerification(
    val activationCode: String,
    val type: ActivationCodeObjectType,
    val creationToken: String
) : Serializable
