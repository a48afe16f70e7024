/*
 * Binds the layout_bottom_menu_sheet layout, which is inflated straight into a caller-supplied
 * parent. Unlike a layout with its own root, the binding's root is that parent, and bind searches
 * the parent for the menu views. bind looks up the nine required ids in order and throws a
 * NullPointerException naming the first missing one. The five menu entries are BottomMenuItemView
 * instances that the binding only finds and holds.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.raldetec2020.ui.widgets.BottomMenuItemView;

public final class LayoutBottomMenuSheetBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, which after inflate is the
   * parent container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton closeMenuButton;

  /**
   * menuBottomSheet is found by lookup like the other views; it is not the root.
   */
  @NonNull
  public final ConstraintLayout menuBottomSheet;

  @NonNull
  public final RecyclerView menuContentRecycler;

  /**
   * The binding only finds the five BottomMenuItemView entries and does not configure them.
   */
  @NonNull
  public final BottomMenuItemView menuItemBenefits;

  @NonNull
  public final BottomMenuItemView menuItemCheckout;

  @NonNull
  public final BottomMenuItemView menuItemMore;

  @NonNull
  public final BottomMenuItemView menuItemShoppingList;

  @NonNull
  public final BottomMenuItemView menuItemStart;

  @NonNull
  public final View topPaddingView;

  public LayoutBottomMenuSheetBinding(@NonNull View rootView,
      @NonNull ImageButton closeMenuButton, @NonNull ConstraintLayout menuBottomSheet,
      @NonNull RecyclerView menuContentRecycler, @NonNull BottomMenuItemView menuItemBenefits,
      @NonNull BottomMenuItemView menuItemCheckout, @NonNull BottomMenuItemView menuItemMore,
      @NonNull BottomMenuItemView menuItemShoppingList,
      @NonNull BottomMenuItemView menuItemStart, @NonNull View topPaddingView) {
    this.rootView = rootView;
    this.closeMenuButton = closeMenuButton;
    this.menuBottomSheet = menuBottomSheet;
    this.menuContentRecycler = menuContentRecycler;
    this.menuItemBenefits = menuItemBenefits;
    this.menuItemCheckout = menuItemCheckout;
    this.menuItemMore = menuItemMore;
    this.menuItemShoppingList = menuItemShoppingList;
    this.menuItemStart = menuItemStart;
    this.topPaddingView = topPaddingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument inflate exists; there is no variant without a parent, since the layout
   * is inflated into one.
   */
  @NonNull
  public static LayoutBottomMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message "parent" before inflation
    // starts, because the @NonNull annotation alone does not stop a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated content to parent
    // and returns parent, so the return value is not needed.
    inflater.inflate(R.layout.layout_bottom_menu_sheet, parent);
    // Binding to parent means lookups run over parent's whole child tree, including any children
    // it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomMenuSheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeMenuButton;
      ImageButton closeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuButton == null) {
        break missingId;
      }

      id = R.id.menuBottomSheet;
      ConstraintLayout menuBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomSheet == null) {
        break missingId;
      }

      id = R.id.menuContentRecycler;
      RecyclerView menuContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuContentRecycler == null) {
        break missingId;
      }

      id = R.id.menuItemBenefits;
      BottomMenuItemView menuItemBenefits = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBenefits == null) {
        break missingId;
      }

      id = R.id.menuItemCheckout;
      BottomMenuItemView menuItemCheckout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCheckout == null) {
        break missingId;
      }

      id = R.id.menuItemMore;
      BottomMenuItemView menuItemMore = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMore == null) {
        break missingId;
      }

      id = R.id.menuItemShoppingList;
      BottomMenuItemView menuItemShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (menuItemShoppingList == null) {
        break missingId;
      }

      id = R.id.menuItemStart;
      BottomMenuItemView menuItemStart = ViewBindings.findChildViewById(rootView, id);
      if (menuItemStart == null) {
        break missingId;
      }

      id = R.id.topPaddingView;
      View topPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (topPaddingView == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so any View type is accepted as the root here.
      return new LayoutBottomMenuSheetBinding(rootView, closeMenuButton, menuBottomSheet,
          menuContentRecycler, menuItemBenefits, menuItemCheckout, menuItemMore, menuItemShoppingList,
          menuItemStart, topPaddingView);
    }
    // id holds the first missing view's id, turned into a package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
