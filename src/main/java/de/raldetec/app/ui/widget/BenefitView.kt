/*
 * Shows up to three benefit texts from string resources and hides any slot whose id is 0, taking
 * the ids either from a user status or from a stage status change.
 */
package de.raldetec.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import de.raldetec.app.R
import de.raldetec.app.ui.status.stage.StageStatus
import de.raldetec.sdk.User

class BenefitView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    private val benefit1: TextView
    private val benefit2: TextView
    private val benefit3: TextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_status_benefits, this)

        // The inflated layout has to contain these three ids, because the lookups run only once
        // here.
        benefit1 = findViewById(R.id.benefit1)
        benefit2 = findViewById(R.id.benefit2)
        benefit3 = findViewById(R.id.benefit3)
    }

    // An id of 0 means no benefit, so the slot collapses with GONE instead of showing text.
    fun showBenefit(benefitView: TextView, @StringRes benefitResId: Int) {
        if (benefitResId != 0) {
            benefitView.setText(benefitResId)
            benefitView.visibility = View.VISIBLE
        } else {
            benefitView.visibility = View.GONE
        }
    }

    // Reads indices 0 to 2 without checks, so benefits needs at least three entries.
    fun setUserStatusBenefits(userStatus: User.Status) {
        showBenefit(benefit1, userStatus.benefits[0])
        showBenefit(benefit2, userStatus.benefits[1])
        showBenefit(benefit3, userStatus.benefits[2])
    }

    fun setUserStatusChangeBenefits(changedStatus: StageStatus) {
        var i = 0
        // Only the first three ids are used, and slots beyond a shorter list keep their previous
        // state.
        for (cid in changedStatus.getPageBenefitsIds()) {
            if (i == 0) {
                showBenefit(benefit1, cid)
            }
            if (i == 1) {
                showBenefit(benefit2, cid)
            }
            if (i == 2) {
                showBenefit(benefit3, cid)
            }
            i++
        }
    }
}
