/*
 * Turns a JSON registration-options body into a Play Services FIDO2
 * PublicKeyCredentialCreationOptions by streaming it through android.util.JsonReader. The
 * top-level parser walks the outer object and records requestId into the instance field. It then
 * feeds the nested options object, field by field, to helper parsers that share the same reader.
 * Each helper consumes exactly one JSON value and leaves the reader on the next name, which keeps
 * the calling loop aligned. Binary fields (the challenge, the user id and the excluded credential
 * ids) are decoded with the URL-safe Base64 extension at the end.
 */
package de.rentavex.mComSDK.services

import android.os.Build
import android.util.Base64
import android.util.JsonReader
import android.util.JsonToken

import androidx.annotation.RequiresApi

import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity

import java.io.StringReader

@RequiresApi(Build.VERSION_CODES.O)
class FidoService {
    /**
     * Set only as a side effect of parsePublicKeyCredentialCreationOptions, and only when the body
     * contains requestId; reading it before then throws UninitializedPropertyAccessException, and
     * each later parse overwrites it.
     */
    lateinit var requestId: String

    /**
     * Keys may come in any order, and unknown or ignored keys are skipped whole, so nested objects
     * or arrays under them cannot derail the loop; fields absent from the body are simply never
     * set on the builder.
     */
    fun parsePublicKeyCredentialCreationOptions(body: String): PublicKeyCredentialCreationOptions {
        val optionsBuilder = PublicKeyCredentialCreationOptions.Builder()

        JsonReader(StringReader(body)).use { reader ->
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (name) {
                    "applicationId" -> reader.skipValue()
                    "username" -> reader.skipValue()
                    "publicKeyCredentialCreationOptions" -> {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull()
                            // nextNull has already consumed the value, so continuing moves
                            // straight to the next outer key and leaves the builder untouched.
                            continue
                        }
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val innerName = reader.nextName()
                            when (innerName) {
                                "extensions" -> reader.skipValue()
                                "pubKeyCredParams" -> optionsBuilder.setParameters(
                                    parsePubKeyCredParams(
                                        reader
                                    )
                                )
                                "timeout" -> {
                                    // The body gives milliseconds while the builder takes seconds,
                                    // so 60000 becomes 60.0; an explicit null is passed on as
                                    // null.
                                    if (reader.peek() == JsonToken.NULL) {
                                        reader.nextNull()
                                        optionsBuilder.setTimeoutSeconds(null)
                                    } else
                                        optionsBuilder.setTimeoutSeconds(reader.nextDouble() / 1000.0)
                                }
                                "attestation" -> reader.skipValue()
                                "rp" -> optionsBuilder.setRp(parseRpEntity(reader))
                                "user" -> optionsBuilder.setUser(parseUserEntity(reader))
                                "authenticatorSelection" -> optionsBuilder.setAuthenticatorSelection(
                                    parseAuthenticatorSelection(reader)
                                )
                                "challenge" -> optionsBuilder.setChallenge(
                                    reader.nextString().decodeBase64()
                                )
                                "excludeCredentials" -> optionsBuilder.setExcludeList(
                                    parseExcludeList(reader)
                                )
                                else -> reader.skipValue()
                            }
                        }
                        // Closing the options object here lets the outer loop resume at the next
                        // top-level key.
                        reader.endObject()
                    }
                    "requestId" -> requestId = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
        return optionsBuilder.build()
    }

    /**
     * An entry without alg keeps algId 0, and entries whose alg is -8 are dropped. type!! is
     * checked only for kept entries, so a kept entry without type throws NullPointerException.
     * Example: [{type: public-key, alg: -7}, {type: public-key, alg: -8}] yields one parameter
     * with -7.
     */
    fun parsePubKeyCredParams(reader: JsonReader): List<PublicKeyCredentialParameters> {
        val arr = mutableListOf<PublicKeyCredentialParameters>()
        reader.beginArray()
        while (reader.hasNext()) {
            var type: String? = null
            var algId: Int = 0
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "type" -> type = reader.nextString()
                    "alg" -> algId = reader.nextInt()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            if (!listOf(-8).contains(algId))
                arr.add(PublicKeyCredentialParameters(type!!, algId))
        }
        reader.endArray()

        return arr
    }

    /**
     * Both id and name are required; a missing one throws NullPointerException at the !! below,
     * after the object has been fully consumed. The icon argument is always null.
     */
    fun parseRpEntity(reader: JsonReader): PublicKeyCredentialRpEntity {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> id = reader.nextString()
                "name" -> name = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return PublicKeyCredentialRpEntity(id!!, name!!, null)
    }

    /**
     * The user id is Base64url-decoded into bytes while name stays a string; a missing id or name
     * throws NullPointerException, and displayName falls back to an empty string.
     */
    fun parseUserEntity(reader: JsonReader): PublicKeyCredentialUserEntity {
        var id: String? = null
        var name: String? = null
        var displayName = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> id = reader.nextString()
                "name" -> name = reader.nextString()
                "displayName" -> displayName = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return PublicKeyCredentialUserEntity(id!!.decodeBase64(), name!!, "", displayName)
    }

    /**
     * Example: {authenticatorAttachment: null} yields PLATFORM, while {} leaves the attachment
     * unset on the builder.
     */
    fun parseAuthenticatorSelection(reader: JsonReader): AuthenticatorSelectionCriteria {
        val authCriteriaBuilder = AuthenticatorSelectionCriteria.Builder()

        reader.beginObject()
        while (reader.hasNext()) {
            // a null attachment value is consumed here on the next pass
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                continue
            }

            when (reader.nextName()) {
                "authenticatorAttachment" -> {
                    // A null attachment maps to Attachment.PLATFORM without reading the null,
                    // which the check at the loop top then consumes; an unrecognized string makes
                    // Attachment.fromString throw. Only the attachment ever reaches the builder.
                    if (reader.peek() != JsonToken.NULL)
                        authCriteriaBuilder.setAttachment(Attachment.fromString(reader.nextString()))
                    else
                        authCriteriaBuilder.setAttachment(Attachment.PLATFORM)
                }
                "userVerification" -> reader.skipValue()
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return authCriteriaBuilder.build()
    }

    /**
     * Every excluded credential is typed public-key whatever the JSON type says, its id is
     * Base64url-decoded, and transports are dropped as null; an entry without id throws
     * NullPointerException.
     */
    fun parseExcludeList(reader: JsonReader): MutableList<PublicKeyCredentialDescriptor> {
        val excludeList = mutableListOf<PublicKeyCredentialDescriptor>()

        reader.beginArray()
        while (reader.hasNext()) {
            var id: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "type" -> reader.skipValue()
                    "id" -> id = reader.nextString()
                    "transports" -> reader.skipValue()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            excludeList.add(
                PublicKeyCredentialDescriptor(
                    PublicKeyCredentialType.PUBLIC_KEY.toString(),
                    id!!.decodeBase64(),
                    null
                )
            )
        }
        reader.endArray()

        return excludeList
    }

    /**
     * These are member extensions, so they resolve only inside FidoService or in a scope with an
     * instance as receiver. Both use the URL-safe alphabet without padding or line breaks, so
     * toBase64 output is text that decodeBase64 accepts.
     */
    fun String.decodeBase64(): ByteArray =
        Base64.decode(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

    fun ByteArray.toBase64(): String =
        Base64.encodeToString(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

}
