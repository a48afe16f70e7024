/*
 * Binds the viewholder_shoppinglist_item_swipe layout to public final fields, so callers skip
 * repeated findViewById calls. The layout is a FrameLayout root holding guidelines, delete and
 * done icons, two buttons, left and right drag views, a foreground ConstraintLayout, item text
 * fields, an info card, and expandable and content containers. inflate creates the view tree and
 * passes its root to bind. bind resolves seventeen child IDs in a fixed order and stops at the
 * first one that is absent. The root is stored twice, as rootView and rootLayer, so both fields
 * refer to the same object.
 */
package raldetec.digital.app.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.shoppinglist.R;

public final class ViewholderShoppinglistItemSwipeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind fills this with the view under R.id.barrier, typed as Guideline. If the layout put
   * another view class there, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final Guideline barrier;

  @NonNull
  public final Guideline barrierTextBottom;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final Button buttonChangeAmount;

  @NonNull
  public final Button buttonNameOrDetails;

  @NonNull
  public final FrameLayout dragviewLeft;

  @NonNull
  public final FrameLayout dragviewRight;

  @NonNull
  public final LinearLayout expandView;

  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final ImageView iconDone;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final CardView itemInfoCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final TextView itemUnit;

  /**
   * Same object as rootView: bind assigns it from the root itself rather than from an ID lookup.
   */
  @NonNull
  public final FrameLayout rootLayer;

  @NonNull
  public final LinearLayout shoppingContent;

  /**
   * Stores all nineteen references exactly as given, with no checks. Only bind verifies that none
   * of them is null before calling this.
   */
  public ViewholderShoppinglistItemSwipeBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline barrier, @NonNull Guideline barrierTextBottom, @NonNull ImageView btnDelete,
      @NonNull Button buttonChangeAmount, @NonNull Button buttonNameOrDetails,
      @NonNull FrameLayout dragviewLeft, @NonNull FrameLayout dragviewRight,
      @NonNull LinearLayout expandView, @NonNull ConstraintLayout foregroundView,
      @NonNull ImageView iconDone, @NonNull ImageView itemIcon, @NonNull TextView itemInfo,
      @NonNull CardView itemInfoCard, @NonNull TextView itemName, @NonNull TextView itemQuantity,
      @NonNull TextView itemUnit, @NonNull FrameLayout rootLayer,
      @NonNull LinearLayout shoppingContent) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierTextBottom = barrierTextBottom;
    this.btnDelete = btnDelete;
    this.buttonChangeAmount = buttonChangeAmount;
    this.buttonNameOrDetails = buttonNameOrDetails;
    this.dragviewLeft = dragviewLeft;
    this.dragviewRight = dragviewRight;
    this.expandView = expandView;
    this.foregroundView = foregroundView;
    this.iconDone = iconDone;
    this.itemIcon = itemIcon;
    this.itemInfo = itemInfo;
    this.itemInfoCard = itemInfoCard;
    this.itemName = itemName;
    this.itemQuantity = itemQuantity;
    this.itemUnit = itemUnit;
    this.rootLayer = rootLayer;
    this.shoppingContent = shoppingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderShoppinglistItemSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderShoppinglistItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent only supplies layout params
    // here. Attaching is done by addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_shoppinglist_item_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderShoppinglistItemSwipeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failed one breaks out with id left at that view's ID.
    // For example, if itemInfoCard is absent, the twelve lookups before it succeed and id stays
    // R.id.itemInfoCard. The later lookups are skipped, so only the first missing view is named in
    // the exception.
    missingId: {
      id = R.id.barrier;
      Guideline barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierTextBottom;
      Guideline barrierTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTextBottom == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.buttonChangeAmount;
      Button buttonChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeAmount == null) {
        break missingId;
      }

      id = R.id.buttonNameOrDetails;
      Button buttonNameOrDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonNameOrDetails == null) {
        break missingId;
      }

      id = R.id.dragviewLeft;
      FrameLayout dragviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (dragviewLeft == null) {
        break missingId;
      }

      id = R.id.dragviewRight;
      FrameLayout dragviewRight = ViewBindings.findChildViewById(rootView, id);
      if (dragviewRight == null) {
        break missingId;
      }

      id = R.id.expandView;
      LinearLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.foregroundView;
      ConstraintLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.iconDone;
      ImageView iconDone = ViewBindings.findChildViewById(rootView, id);
      if (iconDone == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemInfo;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.itemInfoCard;
      CardView itemInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoCard == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.itemUnit;
      TextView itemUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit == null) {
        break missingId;
      }

      // rootLayer needs no lookup because it is the root itself. This cast and the one in the
      // constructor call both throw ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayer = (FrameLayout) rootView;

      id = R.id.shoppingContent;
      LinearLayout shoppingContent = ViewBindings.findChildViewById(rootView, id);
      if (shoppingContent == null) {
        break missingId;
      }

      return new ViewholderShoppinglistItemSwipeBinding((FrameLayout) rootView, barrier,
          barrierTextBottom, btnDelete, buttonChangeAmount, buttonNameOrDetails, dragviewLeft,
          dragviewRight, expandView, foregroundView, iconDone, itemIcon, itemInfo, itemInfoCard,
          itemName, itemQuantity, itemUnit, rootLayer, shoppingContent);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/entry
    // form so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
