// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro): where the highlight sits on
// the target.
package com.codertainment.materialintro.shape

enum class FocusGravity { LEFT, CENTER, RIGHT }
