// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro, JitPack, not served): the highlight shape.
package com.codertainment.materialintro.shape;

/** The shape of the highlight around the target. */
public enum ShapeType {
    CIRCLE,
    RECTANGLE
}
