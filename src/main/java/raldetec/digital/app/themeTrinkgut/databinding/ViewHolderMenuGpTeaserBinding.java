/*
 * Binds the menu teaser view-holder layout, whose only exposed view is its ConstraintLayout root,
 * held under two fields. bind searches for no children, so it can only fail on a null or wrongly
 * typed root.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.app.themeTrinkgut.R;

public final class ViewHolderMenuGpTeaserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout containerNoOffers;

  public ViewHolderMenuGpTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNoOffers) {
    this.rootView = rootView;
    this.containerNoOffers = containerNoOffers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMenuGpTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMenuGpTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so root is the layout's own top view; the code then attaches it to parent by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_menu_gp_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMenuGpTeaserBinding bind(@NonNull View rootView) {
    // This is the only null guard: a Java cast lets null through, so without it a null root would
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout containerNoOffers = (ConstraintLayout) rootView;

    return new ViewHolderMenuGpTeaserBinding((ConstraintLayout) rootView, containerNoOffers);
  }
}
