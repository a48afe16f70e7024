// Stand-in for the "ccrit" compile-time secret plugin's annotation (not served by any registry).
package de.jensklingenberg.ccrit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an external getter whose native implementation returns the given secret. The plugin
 * generates that native library from these annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NativeSecret {
    String secret();
}
