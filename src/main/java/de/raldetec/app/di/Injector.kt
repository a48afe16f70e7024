/*
 * Keeps one static MvPComponent reference that upsert sets or replaces.
 */
package de.raldetec.app.di

import kotlin.jvm.JvmStatic

class Injector {
    companion object {

        /**
         * Reading this before any upsert throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var mvPComponent: MvPComponent
            private set

        @JvmStatic
        fun upsert(instance: MvPComponent) {
            Injector.mvPComponent = instance
        }
    }
}
