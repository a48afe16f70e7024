/*
 * Binds the layout_bottom_menu_item layout, a ConstraintLayout root with a Lottie loading
 * indicator, a FloatingActionButton, two ImageViews and a title TextView, into final fields.
 * inflate builds the tree and passes its root to bind. bind checks the five required ids in order
 * and either returns a fully filled binding or throws a NullPointerException naming the first
 * missing id.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import raldetec.digital.app.raldetec2020.R;

public final class LayoutBottomMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  /**
   * Typed as FloatingActionButton, so its Material button API is available without a cast.
   */
  @NonNull
  public final FloatingActionButton menuFab;

  @NonNull
  public final ImageView menuIcon;

  /**
   * menuIcon and menuIndicator are separate ImageViews, each found by its own id.
   */
  @NonNull
  public final ImageView menuIndicator;

  @NonNull
  public final TextView menuTitle;

  public LayoutBottomMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingIndicator, @NonNull FloatingActionButton menuFab,
      @NonNull ImageView menuIcon, @NonNull ImageView menuIndicator, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.menuFab = menuFab;
    this.menuIcon = menuIcon;
    this.menuIndicator = menuIndicator;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so it returns this layout's own root; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_bottom_menu_item, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported when more than one view is missing; for
      // example, missing menuFab and menuTitle reports menuFab.
      id = R.id.loadingIndicator;
      LottieAnimationView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.menuFab;
      FloatingActionButton menuFab = ViewBindings.findChildViewById(rootView, id);
      if (menuFab == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuIndicator;
      ImageView menuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicator == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException at this point.
      return new LayoutBottomMenuItemBinding((ConstraintLayout) rootView, loadingIndicator, menuFab,
          menuIcon, menuIndicator, menuTitle);
    }
    // Converts the id of the missing view into its resource name so the exception message reads as
    // an id name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
