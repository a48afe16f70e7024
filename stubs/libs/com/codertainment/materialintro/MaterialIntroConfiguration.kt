// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro): the settings of a tooltip.
package com.codertainment.materialintro

import android.view.View
import com.codertainment.materialintro.shape.Focus
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType

class MaterialIntroConfiguration {
    var maskColor: Int = 0x70000000
    var isFadeInAnimationEnabled: Boolean = true
    var isFadeOutAnimationEnabled: Boolean = true
    var fadeAnimationDurationMillis: Long = 700L
    var focusType: Focus = Focus.ALL
    var focusGravity: FocusGravity = FocusGravity.CENTER
    var padding: Int = 10
    var isDismissOnTouch: Boolean = false
    var isInfoEnabled: Boolean = true
    var infoTextAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START
    var infoCardBackgroundColor: Int = 0xFFFFFFFF.toInt()
    var isHelpIconEnabled: Boolean = true
    var infoTextColor: Int? = null
    var helpIconColor: Int = 0xFF000000.toInt()
    var isDotViewEnabled: Boolean = false
    var isDotAnimationEnabled: Boolean = false
    var isPerformClick: Boolean = false
    var isShowOnlyOnce: Boolean = false
    var userClickAsDisplayed: Boolean = true
    var shapeType: ShapeType = ShapeType.CIRCLE
    var infoText: CharSequence = ""
    var targetView: View? = null
    var viewId: String = ""
}
