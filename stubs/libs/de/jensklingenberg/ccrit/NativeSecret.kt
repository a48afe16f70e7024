// Stand-in for the "ccrit" compile-time secret plugin's annotation (not served by any registry).
package de.jensklingenberg.ccrit

/**
 * Marks an external getter whose native implementation returns [secret]. The plugin makes that
 * native library from these annotations (here: build/native_secrets.py).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class NativeSecret(val secret: String)
