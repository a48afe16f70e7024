/*
 * Wraps the view_holder_offers_footer layout: a FrameLayout root holding one MaterialButton. bind
 * finds buttonNavigateToOffers by id and uses the root itself as layoutOffersBackground, so both
 * root fields point to one view. If the button is absent, bind throws a NullPointerException
 * naming its id.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderOffersFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonNavigateToOffers;

  @NonNull
  public final FrameLayout layoutOffersBackground;

  public ViewHolderOffersFooterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonNavigateToOffers,
      @NonNull FrameLayout layoutOffersBackground) {
    this.rootView = rootView;
    this.buttonNavigateToOffers = buttonNavigateToOffers;
    this.layoutOffersBackground = layoutOffersBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOffersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderOffersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater; addView below does it and fails on a null parent.
    View root = inflater.inflate(R.layout.view_holder_offers_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderOffersFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button is the only view that is looked up, so it is the only id an error can name.
      id = R.id.button_navigate_to_offers;
      MaterialButton buttonNavigateToOffers = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigateToOffers == null) {
        break missingId;
      }

      // This is the root, not a child; a root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout layoutOffersBackground = (FrameLayout) rootView;

      // The root is passed as both rootView and layoutOffersBackground.
      return new ViewHolderOffersFooterBinding((FrameLayout) rootView, buttonNavigateToOffers,
          layoutOffersBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
