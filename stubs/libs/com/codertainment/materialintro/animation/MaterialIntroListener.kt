// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro): told when a tooltip is
// dismissed.
package com.codertainment.materialintro.animation

interface MaterialIntroListener {
    fun onIntroDone(onUserClick: Boolean, viewId: String)
}
