/*
 * Wraps a list of benefit view models as one recycler row drawn by BenefitsCarouselViewHolder. The
 * list becomes the base item's payload, and the diff hooks cast the other item's payload back to
 * that list. Identity compares unique keys pair by pair, and content also compares activation
 * state and the coupon shopping-list flag.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon

import android.os.Bundle

import de.raldetec.sdk.Coupon

import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel
import raldetec.digital.app.recyclerview.BaseDataSourceItem

import kotlin.collections.zip

class BenefitsCarouselSourceItem(
    val couponList: List<BenefitViewModel>,
    val initialPosition: Pair<Int, Int>,
    val presenter: BenefitsCarouselViewHolder.Presenter
) : BaseDataSourceItem<Any>(BenefitsCarouselViewHolder::class.java) {

    init {
        payload = couponList
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<Any>): Boolean {
        val newPayload = other.payload as List<BenefitViewModel>
        return haveSameUniqueKeys(couponList, newPayload)
    }

    /**
     * zip stops at the shorter list, so only the common prefix is checked, and two empty lists
     * match.
     */
    fun haveSameUniqueKeys(
        oldList: List<BenefitViewModel>, newList: List<BenefitViewModel>
    ) = oldList.zip(newList).all { (old, new) ->
        old.uniqueKey == new.uniqueKey
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<Any>): Boolean {
        val newPayload = other.payload as List<BenefitViewModel>
        return haveSameContents(couponList, newPayload)
    }

    /**
     * Non-coupon benefits give null on both sides through as?, so only coupons compare the
     * shopping-list flag.
     */
    fun haveSameContents(oldList: List<BenefitViewModel>, newList: List<BenefitViewModel>) =
        oldList.size == newList.size && oldList.zip(newList).all { (old, new) ->
            old.uniqueKey == new.uniqueKey
                    && old.activationState.value == new.activationState.value
                    && (old.benefit as? Coupon)?.isInShoppingList == (new.benefit as? Coupon)?.isInShoppingList
        }

    override fun getChangePayloadInner(other: BaseDataSourceItem<Any>): Bundle {
        return Bundle()
    }

}
