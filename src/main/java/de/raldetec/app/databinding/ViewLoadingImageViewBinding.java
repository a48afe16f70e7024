/*
 * Binds the loading image view layout, whose views are added straight into a given parent, so that
 * parent becomes the binding's root. inflate attaches the layout to parent and then binds parent.
 * bind resolves the image, the loading container and the animation view by id and throws on the
 * first missing one.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.raldetec.app.R;

public final class ViewLoadingImageViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LottieAnimationView loadingLaw;

  public ViewLoadingImageViewBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout loadingContainer, @NonNull LottieAnimationView loadingLaw) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingContainer = loadingContainer;
    this.loadingLaw = loadingLaw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it; the returned view is
    // ignored because parent itself is bound next.
    inflater.inflate(R.layout.view_loading_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_law;
      LottieAnimationView loadingLaw = ViewBindings.findChildViewById(rootView, id);
      if (loadingLaw == null) {
        break missingId;
      }

      return new ViewLoadingImageViewBinding(rootView, imageView, loadingContainer, loadingLaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
