/*
 * Binds one shopping-list entry into a swipeable row, with its quantity, unit and name, colors and
 * done icon, an expandable edit area and a type-specific icon and action button. The colors and
 * the done icon depend on whether the entry sits in the checked-off section. Whether the edit area
 * is shown is derived from the source item's view state on each bind, and taps on the foreground
 * toggle it locally, with ChangeBounds animating the bounds change. Every user action is passed on
 * through the Presenter interface to the presenter carried by the bound source item. The bound
 * entry is kept in shoppingListItem for the click listeners to read.
 */
package raldetec.digital.app.ui.shoppinglist.viewholder

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListItemType
import de.raldetec.extensions.formatWithNoOrTwoDigits
import de.raldetec.util.DateUtil
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.shoppinglist.databinding.ViewholderShoppinglistItemSwipeBinding
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListItemSwipeSourceItem
import kotlinx.android.extensions.LayoutContainer

/**
 * parentView is kept as a property because the foreground tap animates the whole parent, so
 * neighbouring rows can slide as this row grows or shrinks.
 */
class ShoppingListItemSwipeViewHolder(private val parentView: ViewGroup) :
  BaseViewHolder<ShoppingListItemSwipeSourceItem>(parentView, R.layout.viewholder_shoppinglist_item_swipe), LayoutContainer {

  override val containerView = itemView
  val binding = ViewholderShoppinglistItemSwipeBinding.bind(itemView)

  /**
   * Public and reassigned at the start of every bind. Reading it before the first bind throws,
   * because it is lateinit.
   */
  lateinit var shoppingListItem: ShoppingListItem
  /**
   * Only entries of type GENERIC_ITEM may come out of a bind with the edit area shown.
   */
  private var isGenericItem = false

  override fun onBindViewHolder(item: ShoppingListItemSwipeSourceItem, diff: Bundle) = with(binding) {
    shoppingListItem = item.payload

    itemQuantity.text = shoppingListItem.quantity.formatWithNoOrTwoDigits()
    itemUnit.text = shoppingListItem.unit
    itemName.text = shoppingListItem.name

    // 999 marks the section of checked-off items
    if (item.payload.displayCategoryId == 999) {
      iconDone.setImageResource(R.drawable.ic_undo)
      // Rows in the checked-off section get an undo icon that cannot be tapped, and grey text and
      // drag strip. Other rows get the enabled ok icon, primary-variant text and a green strip.
      iconDone.isEnabled = false
      itemName.setTextColor(ContextCompat.getColor(context, R.color.grey_medium))
      itemQuantity.setTextColor(ContextCompat.getColor(context, R.color.grey_medium))
      itemUnit.setTextColor(ContextCompat.getColor(context, R.color.grey_medium))
      dragviewLeft.background = ContextCompat.getDrawable(context, R.color.grey_medium)
    } else {
      iconDone.setImageResource(R.drawable.ic_ok_gross)
      iconDone.isEnabled = true
      itemName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryVariant))
      itemQuantity.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryVariant))
      itemUnit.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryVariant))
      dragviewLeft.background = ContextCompat.getDrawable(context, R.color.green)
    }

    isGenericItem = shoppingListItem.type == ShoppingListItemType.GENERIC_ITEM
    // The same 125 ms transition is used for the bind-time change and for the tap toggle.
    val transition = ChangeBounds().setDuration(125)
    // Example: view state EDIT on a generic entry gives VISIBLE. EDIT on an OFFER entry gives
    // GONE, and any other view state also gives GONE.
    val v = if (item.viewState == ViewState.EDIT && isGenericItem) View.VISIBLE else View.GONE
    // Visibility is changed and animated only when it differs, so rebinding a row whose edit area
    // is already in the right state starts no transition.
    if (expandView.visibility != v) {
      expandView.visibility = v
      TransitionManager.beginDelayedTransition(binding.expandView, transition)
    }
    // The row's activated state is kept equal to whether the edit area is shown. The tap handler
    // below keeps the same rule.
    itemView.isActivated = v == View.VISIBLE

    buttonChangeAmount.setOnClickListener {
      item.presenter.onClickListItemChangeAmount(shoppingListItem)
    }

    // The tap toggles the edit area for any entry type, without checking isGenericItem. Opening
    // hands the presenter the whole source item, while closing hands over only the entry.
    foregroundView.setOnClickListener {
      if (expandView.visibility == View.VISIBLE) {
        expandView.visibility = View.GONE
        itemView.isActivated = false
        item.presenter.onListItemEditClose(shoppingListItem)
      } else {
        expandView.visibility = View.VISIBLE
        itemView.isActivated = true
        item.presenter.onListItemEditOpen(item)
      }
      // The transition is scoped to parentView, not to expandView as on bind, so that the sibling
      // rows' movement is animated as well.
      TransitionManager.beginDelayedTransition(parentView, transition)
    }

    when (shoppingListItem.type) {
      ShoppingListItemType.OFFER -> {
        itemIcon.setImageResource(R.drawable.ic_vorteile)
        itemIcon.imageTintList = ColorStateList.valueOf(context.getColor(de.raldetec.app.R.color.grey_light))
        itemIcon.contentDescription = context.getString(R.string.Title_Offers)
        buttonNameOrDetails.text = context.getString(R.string.ShoppingList_Item_ShowDetails)
        itemInfoCard.visibility = View.GONE
        // The details button works only while the offer's validUntil lies in the future and its
        // related shops include the current shop. Otherwise the icon is removed and the button is
        // made INVISIBLE, so it still takes up its layout space.
        if (DateUtil.isFuture(shoppingListItem.validUntil) && shoppingListItem.relatedShopIds.contains(item.currentShopId)) {
          itemIcon.visibility = View.VISIBLE
          buttonNameOrDetails.visibility = View.VISIBLE
          buttonNameOrDetails.setOnClickListener {
            item.presenter.onListItemOfferClick(shoppingListItem)
          }
        } else {
          itemIcon.visibility = View.GONE
          buttonNameOrDetails.visibility = View.INVISIBLE
        }
      }
      ShoppingListItemType.COUPON -> {
        itemIcon.setImageResource(R.drawable.ic_coupon)
        itemIcon.contentDescription = context.getString(R.string.Benefits_Genuss_Coupon_Title)
        buttonNameOrDetails.text = context.getString(R.string.ShoppingList_Item_ShowDetails)
        // An active coupon shows its icon and a working details button. An inactive coupon shows
        // the info card instead, with the icon gone and the button invisible.
        if (item.isActiveCoupon) {
          buttonNameOrDetails.visibility = View.VISIBLE
          buttonNameOrDetails.setOnClickListener {
            item.presenter.onListItemCouponClick(shoppingListItem)
          }
          itemInfoCard.visibility = View.GONE
          itemIcon.visibility = View.VISIBLE
        } else {
          buttonNameOrDetails.visibility = View.INVISIBLE
          itemInfoCard.visibility = View.VISIBLE
          itemIcon.visibility = View.GONE
        }
      }
      else -> {
        // Every type other than OFFER and COUPON has no icon or info card, and the button opens
        // name editing.
        itemIcon.visibility = View.GONE
        itemIcon.contentDescription = ""
        itemInfoCard.visibility = View.GONE
        buttonNameOrDetails.text = context.getString(R.string.ShoppingList_Action_EditName)
        buttonNameOrDetails.visibility = View.VISIBLE
        buttonNameOrDetails.setOnClickListener {
          item.presenter.onClickListItemEditName(shoppingListItem)
        }
      }
    }
  }

  /**
   * Implemented by whatever object the source item carries as its presenter. Each callback matches
   * one of the listeners set in onBindViewHolder.
   */
  interface Presenter {
    fun onListItemEditOpen(item: ShoppingListItemSwipeSourceItem)
    fun onListItemEditClose(item: ShoppingListItem)
    fun onClickListItemChangeAmount(item: ShoppingListItem)
    fun onClickListItemEditName(item: ShoppingListItem)
    fun onListItemOfferClick(item: ShoppingListItem)
    fun onListItemCouponClick(item: ShoppingListItem)
  }
}
