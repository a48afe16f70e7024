/*
 * Binds the button_loading layout, whose views are inflated directly into a caller-supplied
 * parent, and exposes its LottieAnimationView child loadingIndicator. The root of this binding is
 * that parent itself, so inflate requires a non-null parent and passes the parent to bind, not a
 * separately inflated root.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import raldetec.digital.app.themeTrinkgut.R;

public final class ButtonLoadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  public ButtonLoadingBinding(@NonNull View rootView, @NonNull LottieAnimationView loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // inflate result, becomes the binding's root.
    inflater.inflate(R.layout.button_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The search covers the views below rootView; if no view with this ID is found, control
      // leaves the labelled block and the ID's name goes into the exception.
      id = R.id.loadingIndicator;
      LottieAnimationView loadingIndicator =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new ButtonLoadingBinding(rootView, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
