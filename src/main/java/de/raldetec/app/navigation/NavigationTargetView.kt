package de.raldetec.app.navigation

import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that can show a [NavigationTarget].
 */
interface NavigationTargetView {

    fun showTarget(navigationTarget: NavigationTarget)

    fun getActivity(): AppCompatActivity
}
