/*
 * Implements every TransitionListener callback as a no-op, so open subclasses override only the
 * events they need.
 */
package de.raldetec.app.ui.common

import android.transition.Transition

open class TransitionListenerImpl : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
