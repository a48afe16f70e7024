/*
 * Gives typed access to the view_holder_catalog layout. Its ConstraintLayout root holds an arrow
 * image, a corner image, a LoadingImageView and three text views. The inflate overloads build the
 * tree and delegate to bind. bind checks the six children in declaration order and returns a
 * binding only when every one is present. Otherwise it throws with the resource name of the first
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

import de.raldetec.app.ui.widget.LoadingImageView;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderCatalogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView catalogArrow;

  @NonNull
  public final ImageView catalogCorner;

  /**
   * Set by bind to the root view itself, so it is the same ConstraintLayout as rootView and never
   * a separate child.
   */
  @NonNull
  public final ConstraintLayout catalogItemLayoutSmall;

  @NonNull
  public final LoadingImageView catalogLiv;

  @NonNull
  public final TextView headlineTv;

  @NonNull
  public final TextView sublineTv;

  @NonNull
  public final TextView textCatalogNew;

  public ViewHolderCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catalogArrow, @NonNull ImageView catalogCorner,
      @NonNull ConstraintLayout catalogItemLayoutSmall, @NonNull LoadingImageView catalogLiv,
      @NonNull TextView headlineTv, @NonNull TextView sublineTv,
      @NonNull TextView textCatalogNew) {
    this.rootView = rootView;
    this.catalogArrow = catalogArrow;
    this.catalogCorner = catalogCorner;
    this.catalogItemLayoutSmall = catalogItemLayoutSmall;
    this.catalogLiv = catalogLiv;
    this.headlineTv = headlineTv;
    this.sublineTv = sublineTv;
    this.textCatalogNew = textCatalogNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false; the optional addView that follows does the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCatalogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still identifies the view whose lookup
    // returned null.
    missingId: {
      id = R.id.catalogArrow;
      ImageView catalogArrow = ViewBindings.findChildViewById(rootView, id);
      if (catalogArrow == null) {
        break missingId;
      }

      id = R.id.catalogCorner;
      ImageView catalogCorner = ViewBindings.findChildViewById(rootView, id);
      if (catalogCorner == null) {
        break missingId;
      }

      // No id lookup is done for the root. A root of any other type than ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout catalogItemLayoutSmall = (ConstraintLayout) rootView;

      id = R.id.catalogLiv;
      LoadingImageView catalogLiv = ViewBindings.findChildViewById(rootView, id);
      if (catalogLiv == null) {
        break missingId;
      }

      id = R.id.headlineTv;
      TextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.sublineTv;
      TextView sublineTv = ViewBindings.findChildViewById(rootView, id);
      if (sublineTv == null) {
        break missingId;
      }

      id = R.id.text_catalog_new;
      TextView textCatalogNew = ViewBindings.findChildViewById(rootView, id);
      if (textCatalogNew == null) {
        break missingId;
      }

      return new ViewHolderCatalogBinding((ConstraintLayout) rootView, catalogArrow, catalogCorner,
          catalogItemLayoutSmall, catalogLiv, headlineTv, sublineTv, textCatalogNew);
    }
    // For example, if only text_catalog_new is missing, the five earlier lookups succeed. The
    // message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
