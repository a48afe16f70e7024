// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro), not served by any registry:
// a tooltip laid over the activity. It darkens the screen, shows the info text with its help icon
// in a card below or above the target view, and goes away on a touch (when configured so).
package com.codertainment.materialintro.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.codertainment.materialintro.MaterialIntroConfiguration
import com.codertainment.materialintro.animation.MaterialIntroListener

open class MaterialIntroView(context: Context) : FrameLayout(context) {

    private var config = MaterialIntroConfiguration()
    private var listener: MaterialIntroListener? = null
    private var helpIconResource: Int = 0

    fun setMaterialIntroListener(listener: MaterialIntroListener) {
        this.listener = listener
    }

    fun withConfig(configuration: MaterialIntroConfiguration?) {
        configuration?.let { config = it }
    }

    fun setInfoText(text: CharSequence) {
        config.infoText = text
    }

    fun setHelpIconResource(resource: Int) {
        helpIconResource = resource
    }

    fun setTargetView(view: View) {
        config.targetView = view
    }

    fun setViewId(viewId: String) {
        config.viewId = viewId
    }

    fun show(activity: Activity) {
        setBackgroundColor(config.maskColor)
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(config.infoCardBackgroundColor)
            val pad = config.padding
            setPadding(pad, pad, pad, pad)
        }
        if (config.isHelpIconEnabled && helpIconResource != 0) {
            card.addView(ImageView(context).apply {
                setImageResource(helpIconResource)
                setColorFilter(config.helpIconColor)
            })
        }
        if (config.isInfoEnabled) {
            card.addView(TextView(context).apply {
                text = config.infoText
                textAlignment = config.infoTextAlignment
                setPadding(config.padding, 0, 0, 0)
            })
        }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        config.targetView?.let { target ->
            val rect = Rect()
            target.getGlobalVisibleRect(rect)
            params.topMargin = rect.bottom
        }
        addView(card, params)
        (activity.window.decorView as ViewGroup).addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && config.isDismissOnTouch) {
            dismiss()
        }
        return true
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        listener?.onIntroDone(config.userClickAsDisplayed, config.viewId)
    }
}
