/*
 * Binds the fragment_splash layout, a ConstraintLayout root holding a Lottie animation view and a
 * plain View, into final fields. The inflate methods build the tree and hand its root to bind,
 * which fails with a NullPointerException naming the first required id it cannot find.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import raldetec.digital.app.raldetec2020.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View splashAlphaLayer;

  /**
   * The same ConstraintLayout object as rootView.
   */
  @NonNull
  public final ConstraintLayout splashFragmentRoot;

  public FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingIndicator, @NonNull View splashAlphaLayer,
      @NonNull ConstraintLayout splashFragmentRoot) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.splashAlphaLayer = splashAlphaLayer;
    this.splashFragmentRoot = splashFragmentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because it is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Only two lookups are made; the loading indicator is checked first, so if both views are
      // absent the message names loadingIndicator.
      id = R.id.loadingIndicator;
      LottieAnimationView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.splashAlphaLayer;
      View splashAlphaLayer = ViewBindings.findChildViewById(rootView, id);
      if (splashAlphaLayer == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if bind receives a view other
      // than a ConstraintLayout.
      ConstraintLayout splashFragmentRoot = (ConstraintLayout) rootView;

      return new FragmentSplashBinding((ConstraintLayout) rootView, loadingIndicator,
          splashAlphaLayer, splashFragmentRoot);
    }
    // Reached only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
