// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro): the highlight's shape.
package com.codertainment.materialintro.shape

enum class ShapeType { CIRCLE, RECTANGLE }
