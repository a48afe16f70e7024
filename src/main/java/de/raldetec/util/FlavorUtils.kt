/*
 * Tells which product variant is running. Most checks compare BuildConfig.FLAVOR with a Flavor
 * value, ignoring case, while PSA is detected from the package name, and getFlavor lets that PSA
 * check override the build flavor.
 */
package de.raldetec.util

import android.content.Context

fun getFlavor(context: Context): String {
    return if (isPsa(context)) "PSA" else BuildConfig.FLAVOR
}

fun isRaldetec(): Boolean {
    return BuildConfig.FLAVOR.equals(Flavor.RALDETEC.value, ignoreCase = true)
}

fun isPsa(context: Context): Boolean {
    return context.packageName.contains(Flavor.PSA.value, ignoreCase = true)
}

fun isScanbox(): Boolean {
    return BuildConfig.FLAVOR.equals(Flavor.SCANBOX.value, ignoreCase = true)
}

fun isTrinkgut(): Boolean {
    return BuildConfig.FLAVOR.equals(Flavor.TRINKGUT.value, ignoreCase = true)
}

/**
 * onFalse must be noinline because a nullable function parameter cannot be inlined; it runs only
 * when the check is false and a callback was given.
 */
inline fun onRaldetec(noinline onFalse: (() -> Unit)? = null, onTrue: () -> Unit) {
    if (isRaldetec()) {
        onTrue()
    } else {
        onFalse?.invoke()
    }
}

inline fun onTrinkgut(noinline onFalse: (() -> Unit)? = null, onTrue: () -> Unit) {
    if (isTrinkgut()) {
        onTrue()
    } else {
        onFalse?.invoke()
    }
}

/**
 * Property form of [isTrinkgut] for callers that read it as a value.
 */
val isTrinkgut: Boolean
    /**
     * The JVM name avoids a clash with the function isTrinkgut(), which would otherwise have the
     * same signature.
     */
    @JvmName("isTrinkgutProperty") get() = isTrinkgut()
