package com.torroro.card.core.internal

import android.util.Base64
import com.google.gson.JsonParseException
import com.torroro.card.core.internal.http.GsonProvider

/**
 * Decodes Base64 (standard alphabet, padding optional) into a UTF-8 string. Malformed input throws
 * IllegalArgumentException.
 */
internal fun String.base64ToString(): String =
    String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)

/**
 * True when the version's first dot-separated part is the given major number: "2.1.0" is major 2.
 * Null, empty or non-numeric versions are no major version.
 */
internal fun String?.isMajorVersion(major: Int): Boolean =
    this?.trim()?.substringBefore('.')?.toIntOrNull() == major

internal fun String.removeWhitespaces(): String = replace("\\s".toRegex(), "")

/**
 * Parses a JSON response with the shared Gson. Malformed JSON or an empty body gives null.
 */
internal fun <T> responseJsonToObject(json: String, clazz: Class<T>): T? =
    try {
        GsonProvider.gson.fromJson(json, clazz)
    } catch (e: JsonParseException) {
        null
    }

/**
 * The digit's value, so '7' gives 7. A non-digit gives -1.
 */
internal fun Char.toNumerical(): Int = Character.digit(this, 10)
