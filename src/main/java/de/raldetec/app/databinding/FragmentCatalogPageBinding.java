/*
 * Binds the catalog page layout, a FrameLayout holding a SubsamplingScaleImageView for the page
 * image and a LottieAnimationView, to typed final fields. inflate creates the layout and hands its
 * root to bind, which looks up both children and throws if either is missing.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import de.raldetec.app.R;

public final class FragmentCatalogPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView catalogPageImage;

  @NonNull
  public final LottieAnimationView catalogPageLoadingLaw;

  public FragmentCatalogPageBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView catalogPageImage,
      @NonNull LottieAnimationView catalogPageLoadingLaw) {
    this.rootView = rootView;
    this.catalogPageImage = catalogPageImage;
    this.catalogPageLoadingLaw = catalogPageLoadingLaw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; addView is the one
    // attach step, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_catalog_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id of the child not
    // found; the image is checked before the animation view, so the image is the one reported when
    // both are missing.
    missingId: {
      id = R.id.catalog_page_image;
      SubsamplingScaleImageView catalogPageImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogPageImage == null) {
        break missingId;
      }

      id = R.id.catalog_page_loading_law;
      LottieAnimationView catalogPageLoadingLaw = ViewBindings.findChildViewById(rootView, id);
      if (catalogPageLoadingLaw == null) {
        break missingId;
      }

      // The root is cast, not searched, and must be a FrameLayout or a ClassCastException is
      // thrown.
      return new FragmentCatalogPageBinding((FrameLayout) rootView, catalogPageImage,
          catalogPageLoadingLaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
