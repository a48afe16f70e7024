/*
 * Wraps the view_holder_offer_header layout, a ConstraintLayout root with a MaterialButton, a
 * TextView and a MaterialTextView. bind looks up the three children in a fixed order and records
 * each id before its lookup, so a failure reports the first missing one. layoutOffersBackground is
 * not looked up; it is the root itself cast to ConstraintLayout. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, and then call bind.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderOfferHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOffersMore;

  @NonNull
  public final ConstraintLayout layoutOffersBackground;

  @NonNull
  public final TextView textOffersTitle;

  @NonNull
  public final MaterialTextView textOffersValidity;

  public ViewHolderOfferHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOffersMore,
      @NonNull ConstraintLayout layoutOffersBackground, @NonNull TextView textOffersTitle,
      @NonNull MaterialTextView textOffersValidity) {
    this.rootView = rootView;
    this.buttonOffersMore = buttonOffersMore;
    this.layoutOffersBackground = layoutOffersBackground;
    this.textOffersTitle = textOffersTitle;
    this.textOffersValidity = textOffersValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; the addView below attaches and needs
    // a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_offer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderOfferHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is button, title, validity; for example, with both text views absent the
      // error names text_offers_title, not text_offers_validity.
      id = R.id.button_offers_more;
      MaterialButton buttonOffersMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonOffersMore == null) {
        break missingId;
      }

      // This field is the root itself, so it can never be reported missing; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutOffersBackground = (ConstraintLayout) rootView;

      id = R.id.text_offers_title;
      TextView textOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOffersTitle == null) {
        break missingId;
      }

      // Reached only after the button and title were found, so a failure here means only the
      // validity view is missing.
      id = R.id.text_offers_validity;
      MaterialTextView textOffersValidity = ViewBindings.findChildViewById(rootView, id);
      if (textOffersValidity == null) {
        break missingId;
      }

      // rootView and layoutOffersBackground hold the same object.
      return new ViewHolderOfferHeaderBinding((ConstraintLayout) rootView, buttonOffersMore,
          layoutOffersBackground, textOffersTitle, textOffersValidity);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
