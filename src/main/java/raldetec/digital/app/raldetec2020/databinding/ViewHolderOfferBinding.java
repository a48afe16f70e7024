/*
 * Wraps the view_holder_offer layout: a FrameLayout root with one ComposeView child. bind resolves
 * benefitOfferComposeView by id and reuses the root as offerViewHolderRoot, so those two root
 * fields hold one view. If the ComposeView is absent, bind throws a NullPointerException naming
 * its id instead of returning a binding.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderOfferBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView benefitOfferComposeView;

  @NonNull
  public final FrameLayout offerViewHolderRoot;

  public ViewHolderOfferBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView benefitOfferComposeView, @NonNull FrameLayout offerViewHolderRoot) {
    this.rootView = rootView;
    this.benefitOfferComposeView = benefitOfferComposeView;
    this.offerViewHolderRoot = offerViewHolderRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only provides layout params; attaching is done by addView below,
    // which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only id that is looked up, and so the only one the error can name.
      id = R.id.benefit_offer_compose_view;
      ComposeView benefitOfferComposeView = ViewBindings.findChildViewById(rootView, id);
      if (benefitOfferComposeView == null) {
        break missingId;
      }

      // The root serves as this field too; a non-FrameLayout root makes this cast throw
      // ClassCastException.
      FrameLayout offerViewHolderRoot = (FrameLayout) rootView;

      // rootView and offerViewHolderRoot end up as the same object.
      return new ViewHolderOfferBinding((FrameLayout) rootView, benefitOfferComposeView,
          offerViewHolderRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
