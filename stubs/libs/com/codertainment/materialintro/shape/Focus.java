// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro, JitPack, not served): the focus size.
package com.codertainment.materialintro.shape;

/** How much of the target the highlight covers. */
public enum Focus {
    MINIMUM,
    NORMAL,
    ALL
}
