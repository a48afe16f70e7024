// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro, JitPack, not served): the focus position.
package com.codertainment.materialintro.shape;

/** Where on the target the highlight sits. */
public enum FocusGravity {
    LEFT,
    CENTER,
    RIGHT
}
