/*
 * Gives typed access to the view_holder_benefits_carousel layout: a FrameLayout root and the
 * ComposeView inside it. Both inflate overloads build the view tree and pass it to bind. Callers
 * can also pass an already inflated view straight to bind. bind looks up the ComposeView by id and
 * either returns the binding or throws with the missing view's resource name.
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

public final class ViewHolderBenefitsCarouselBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView benefitsViewHolderCarouselComposeView;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and rootView always refer
   * to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout couponCarouselViewHolderRoot;

  public ViewHolderBenefitsCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView benefitsViewHolderCarouselComposeView,
      @NonNull FrameLayout couponCarouselViewHolderRoot) {
    this.rootView = rootView;
    this.benefitsViewHolderCarouselComposeView = benefitsViewHolderCarouselComposeView;
    this.couponCarouselViewHolderRoot = couponCarouselViewHolderRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below and only on request. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_benefits_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBenefitsCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labelled block leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.benefits_view_holder_carousel_compose_view;
      ComposeView benefitsViewHolderCarouselComposeView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsViewHolderCarouselComposeView == null) {
        break missingId;
      }

      FrameLayout couponCarouselViewHolderRoot = (FrameLayout) rootView;

      return new ViewHolderBenefitsCarouselBinding((FrameLayout) rootView,
          benefitsViewHolderCarouselComposeView, couponCarouselViewHolderRoot);
    }
    // getResourceName turns the int id into its full resource name, so the exception message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
