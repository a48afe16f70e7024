/*
 * Wraps the view_holder_offer_carousel layout, a FrameLayout root with one ComposeView child. bind
 * first casts the root to fill offerCarouselViewHolderRoot and then looks up the ComposeView by
 * id. It returns a binding whose two root fields hold the same view, or throws a
 * NullPointerException naming the missing ComposeView id.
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

public final class ViewHolderOfferCarouselBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout offerCarouselViewHolderRoot;

  @NonNull
  public final ComposeView offerViewHolderCarouselComposeView;

  public ViewHolderOfferCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout offerCarouselViewHolderRoot,
      @NonNull ComposeView offerViewHolderCarouselComposeView) {
    this.rootView = rootView;
    this.offerCarouselViewHolderRoot = offerCarouselViewHolderRoot;
    this.offerViewHolderCarouselComposeView = offerViewHolderCarouselComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOfferCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderOfferCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_holder_offer_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderOfferCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a FrameLayout throws
      // ClassCastException before any lookup.
      FrameLayout offerCarouselViewHolderRoot = (FrameLayout) rootView;

      // The only lookup, so every missing-view error names this id.
      id = R.id.offer_view_holder_carousel_compose_view;
      ComposeView offerViewHolderCarouselComposeView = ViewBindings.findChildViewById(rootView, id);
      if (offerViewHolderCarouselComposeView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as offerCarouselViewHolderRoot.
      return new ViewHolderOfferCarouselBinding((FrameLayout) rootView,
          offerCarouselViewHolderRoot, offerViewHolderCarouselComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
