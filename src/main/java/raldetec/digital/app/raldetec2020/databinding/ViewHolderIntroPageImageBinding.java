/*
 * Gives typed access to the view_holder_intro_page_image layout, which consists of one ImageView
 * with no children. bind checks the view for null, casts it and stores it under both fields. The
 * inflate overloads inflate the layout, optionally attach it, and then call bind.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderIntroPageImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Same object as rootView: bind assigns the root view to both fields.
   */
  @NonNull
  public final ImageView introPageImageView;

  public ViewHolderIntroPageImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView introPageImageView) {
    this.rootView = rootView;
    this.introPageImageView = introPageImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderIntroPageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the image view is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderIntroPageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below and only on request.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_intro_page_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderIntroPageImageBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and yield a binding with null fields instead of
    // failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView.
    ImageView introPageImageView = (ImageView) rootView;

    return new ViewHolderIntroPageImageBinding((ImageView) rootView, introPageImageView);
  }
}
