// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro), not served by any registry:
// how much of the target the highlight covers.
package com.codertainment.materialintro.shape

enum class Focus { MINIMUM, NORMAL, ALL }
