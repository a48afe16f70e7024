/*
 * Binds the dialog_fragment_shop_filter layout: a LinearLayout root with buttons, a toolbar, text
 * views, a container and four filter rows, each row wrapped in its own nested
 * ViewholderFilterBinding. inflate creates the layout and hands its root to bind, which looks up
 * every required child by id in a fixed order and either returns a fully populated binding or
 * throws. Every field is checked before the constructor runs, so a binding that exists never holds
 * a null view, and callers can use its fields without null checks.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.shop.search.R;

public final class DialogFragmentShopFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton filterApplyButton;

  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Nested binding for an included filter row; the row's own views are reached through this object
   * rather than directly through the dialog binding.
   */
  @NonNull
  public final ViewholderFilterBinding filterDeutschlandCardOrPayback;

  @NonNull
  public final ViewholderFilterBinding filterGenuss;

  @NonNull
  public final ViewholderFilterBinding filterMobilePay;

  @NonNull
  public final MaterialButton filterResetButton;

  @NonNull
  public final ViewholderFilterBinding filterScanAndGo;

  @NonNull
  public final TextView shopFilterServices;

  @NonNull
  public final TextView shopFilterTitle;

  @NonNull
  public final Toolbar shopFilterToolbar;

  public DialogFragmentShopFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton filterApplyButton, @NonNull LinearLayout filterContainer,
      @NonNull ViewholderFilterBinding filterDeutschlandCardOrPayback,
      @NonNull ViewholderFilterBinding filterGenuss,
      @NonNull ViewholderFilterBinding filterMobilePay,
      @NonNull MaterialButton filterResetButton,
      @NonNull ViewholderFilterBinding filterScanAndGo, @NonNull TextView shopFilterServices,
      @NonNull TextView shopFilterTitle, @NonNull Toolbar shopFilterToolbar) {
    this.rootView = rootView;
    this.filterApplyButton = filterApplyButton;
    this.filterContainer = filterContainer;
    this.filterDeutschlandCardOrPayback = filterDeutschlandCardOrPayback;
    this.filterGenuss = filterGenuss;
    this.filterMobilePay = filterMobilePay;
    this.filterResetButton = filterResetButton;
    this.filterScanAndGo = filterScanAndGo;
    this.shopFilterServices = shopFilterServices;
    this.shopFilterTitle = shopFilterTitle;
    this.shopFilterToolbar = shopFilterToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root instead of
    // parent, so bind receives the LinearLayout it casts; a given parent still supplies layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_shop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child ends in a NullPointerException. A view of the wrong class under a known id
   * instead fails as a ClassCastException at its assignment, and a root that is not a LinearLayout
   * fails at the final cast.
   */
  @NonNull
  public static DialogFragmentShopFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.filterApplyButton;
      MaterialButton filterApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (filterApplyButton == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterDeutschlandCardOrPayback;
      View filterDeutschlandCardOrPayback = ViewBindings.findChildViewById(rootView, id);
      if (filterDeutschlandCardOrPayback == null) {
        break missingId;
      }
      // The row reaches ViewholderFilterBinding.bind only after the null check, so that call
      // always gets a non-null view; any exception it raises propagates out of this method
      // unchanged.
      ViewholderFilterBinding binding_filterDeutschlandCardOrPayback = ViewholderFilterBinding.bind(filterDeutschlandCardOrPayback);

      id = R.id.filterGenuss;
      View filterGenuss = ViewBindings.findChildViewById(rootView, id);
      if (filterGenuss == null) {
        break missingId;
      }
      ViewholderFilterBinding binding_filterGenuss = ViewholderFilterBinding.bind(filterGenuss);

      id = R.id.filterMobilePay;
      View filterMobilePay = ViewBindings.findChildViewById(rootView, id);
      if (filterMobilePay == null) {
        break missingId;
      }
      ViewholderFilterBinding binding_filterMobilePay = ViewholderFilterBinding.bind(filterMobilePay);

      id = R.id.filterResetButton;
      MaterialButton filterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (filterResetButton == null) {
        break missingId;
      }

      id = R.id.filterScanAndGo;
      View filterScanAndGo = ViewBindings.findChildViewById(rootView, id);
      if (filterScanAndGo == null) {
        break missingId;
      }
      ViewholderFilterBinding binding_filterScanAndGo = ViewholderFilterBinding.bind(filterScanAndGo);

      id = R.id.shopFilterServices;
      TextView shopFilterServices = ViewBindings.findChildViewById(rootView, id);
      if (shopFilterServices == null) {
        break missingId;
      }

      id = R.id.shopFilterTitle;
      TextView shopFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopFilterTitle == null) {
        break missingId;
      }

      id = R.id.shopFilterToolbar;
      Toolbar shopFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shopFilterToolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast happens last, so a root of
      // another type is detected only after every child was found.
      return new DialogFragmentShopFilterBinding((LinearLayout) rootView, filterApplyButton,
          filterContainer, binding_filterDeutschlandCardOrPayback, binding_filterGenuss,
          binding_filterMobilePay, filterResetButton, binding_filterScanAndGo, shopFilterServices,
          shopFilterTitle, shopFilterToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
