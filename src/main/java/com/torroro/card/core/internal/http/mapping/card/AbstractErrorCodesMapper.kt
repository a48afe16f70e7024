/*
 * Turns an error body, parsed as a JSON array of error-code strings, into a value from the
 * subclass's code table, falling back to commonErrorState; only the first code counts, and
 * extractErrorDetail returns that code as raw text.
 */
package com.torroro.card.core.internal.http.mapping.card

import com.google.gson.Gson
import com.torroro.card.core.internal.http.GsonProvider
import com.torroro.card.core.internal.responseJsonToObject

abstract class AbstractErrorCodesMapper<T> {

    abstract val mapping: Map<String, T>

    abstract val commonErrorState: T

    /**
     * Gson comes from GsonProvider on the first read of gson, not when the mapper is built.
     */
    private val gsonLazy: Lazy<Gson> = lazy { GsonProvider.gson }

    val gson: Gson
        get() = gsonLazy.value

    /**
     * Null or blank input, a null or empty array, an unmatched code or any exception all give
     * commonErrorState; ["X","CSC_INVALID"] falls back because only "X" is checked.
     */
    fun mapErrorCodes(responseErrors: String?): T {
        val simpleClassName = AbstractErrorCodesMapper::class.java.simpleName
        if (responseErrors.isNullOrBlank()) {
            return commonErrorState
        }
        return try {
            val errors = responseJsonToObject(
                responseErrors,
                Array<String>::class.java
            )
            if (errors != null && errors.isNotEmpty()) {
                val firstError = errors[0]
                val matched = mapping.filterKeys { it == firstError }
                if (matched.isEmpty()) commonErrorState else matched.entries.first().value
            } else {
                commonErrorState
            }
        } catch (e: Exception) {
            commonErrorState
        }
    }

    /**
     * Gives null for blank input, a null or empty array or any exception while parsing.
     */
    fun extractErrorDetail(responseErrors: String?): String? {
        val simpleClassName = AbstractErrorCodesMapper::class.java.simpleName
        if (responseErrors.isNullOrBlank()) {
            return null
        }
        return try {
            val errors = responseJsonToObject(
                responseErrors,
                Array<String>::class.java
            )
            errors?.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }
}
