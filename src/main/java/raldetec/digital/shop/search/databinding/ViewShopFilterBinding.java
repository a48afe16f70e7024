/*
 * Gives typed access to the shop filter sheet: inflate builds R.layout.view_shop_filter, attaches
 * it only on request and hands the root to bind. bind finds six children by ID, the apply button,
 * the market chooser hint and trigger, the filter RecyclerView and the counter text with its card,
 * and then casts the root. The root must be a NestedScrollView and is exposed both as rootView and
 * as shopSearchBottomSheet.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.shop.search.R;

public final class ViewShopFilterBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton applyFilterButton;

  @NonNull
  public final AppCompatImageView chooseMarketExpandHint;

  @NonNull
  public final TextView chooseMarketTrigger;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView shopFilterCounter;

  @NonNull
  public final CardView shopFilterCounterContainer;

  /**
   * Same instance as rootView, taken from the root by cast rather than by ID lookup.
   */
  @NonNull
  public final NestedScrollView shopSearchBottomSheet;

  public ViewShopFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton applyFilterButton,
      @NonNull AppCompatImageView chooseMarketExpandHint, @NonNull TextView chooseMarketTrigger,
      @NonNull RecyclerView filterRecycler, @NonNull TextView shopFilterCounter,
      @NonNull CardView shopFilterCounterContainer, @NonNull NestedScrollView shopSearchBottomSheet) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.chooseMarketExpandHint = chooseMarketExpandHint;
    this.chooseMarketTrigger = chooseMarketTrigger;
    this.filterRecycler = filterRecycler;
    this.shopFilterCounter = shopFilterCounter;
    this.shopFilterCounterContainer = shopFilterCounterContainer;
    this.shopSearchBottomSheet = shopSearchBottomSheet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching via addView rather than the inflater keeps bind working on the layout root, not
    // the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_shop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in field order, so if both the apply button and the counter are absent, only
      // the apply button is named in the exception.
      id = R.id.apply_filter_button;
      MaterialButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.choose_market_expand_hint;
      AppCompatImageView chooseMarketExpandHint = ViewBindings.findChildViewById(rootView, id);
      if (chooseMarketExpandHint == null) {
        break missingId;
      }

      id = R.id.choose_market_trigger;
      TextView chooseMarketTrigger = ViewBindings.findChildViewById(rootView, id);
      if (chooseMarketTrigger == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.shopFilterCounter;
      TextView shopFilterCounter = ViewBindings.findChildViewById(rootView, id);
      if (shopFilterCounter == null) {
        break missingId;
      }

      id = R.id.shopFilterCounterContainer;
      CardView shopFilterCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopFilterCounterContainer == null) {
        break missingId;
      }

      // Cast happens only after all six lookups succeed; a root of another type throws
      // ClassCastException here, not the missing-view exception.
      NestedScrollView shopSearchBottomSheet = (NestedScrollView) rootView;

      return new ViewShopFilterBinding((NestedScrollView) rootView, applyFilterButton,
          chooseMarketExpandHint, chooseMarketTrigger, filterRecycler, shopFilterCounter,
          shopFilterCounterContainer, shopSearchBottomSheet);
    }
    // Resolves the failed ID to its full resource name, e.g. for shopFilterCounter a name ending
    // in id/shopFilterCounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
