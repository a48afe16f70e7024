/*
 * Saves OCR text hints as strings in the shared preferences file, then reads back only those whose
 * keys match a TranslationHintKeyEnum key.
 */
package com.torroro.card.core.internal.util

import android.content.Context
import com.torroro.card.core.api.scan.card.i18ln.TranslationHintKeyEnum

internal object OcrTextHintStorageUtil {

    fun storeTextProperties(textHints: Map<String, String>, context: Context) {
        textHints.forEach { (key, value) -> SharedPreferencesUtil.putString(key, value, context) }
    }

    fun loadTextProperties(context: Context): Map<TranslationHintKeyEnum, String> {
        // Values that are not strings are dropped, and enum entries with nothing stored are left
        // out, so an empty store gives an empty map.
        val properties = SharedPreferencesUtil.getAll(context)
            .mapValues { it.value }
            .filterValues { it is String }
            .mapValues { it.value as String }
        return TranslationHintKeyEnum.values()
            .mapNotNull { key -> properties[key.key]?.let { key to it } }
            .toMap()
    }
}
