/*
 * Binds the small catalog item layout to typed fields in the same way. An inflate overload builds
 * the tree, and bind looks up each required child by id in a fixed order, throwing with the name
 * of the first one missing. The constructor only stores the results. The root itself fills
 * catalogItemLayoutSmallOld, so that field and rootView are one object.
 */
package de.raldetec.app.databinding;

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

import de.raldetec.app.R;
import de.raldetec.app.ui.widget.LoadingImageView;

public final class ViewHolderCatalogOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView catalogArrow;

  @NonNull
  public final ImageView catalogCorner;

  /**
   * Same object as rootView; bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout catalogItemLayoutSmallOld;

  @NonNull
  public final LoadingImageView catalogLiv;

  @NonNull
  public final TextView headlineTv;

  @NonNull
  public final TextView sublineTv;

  @NonNull
  public final TextView textCatalogNew;

  /**
   * Arguments follow bind's order; catalogArrow and catalogCorner are both ImageView, so swapping
   * them compiles but binds the wrong views.
   */
  public ViewHolderCatalogOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catalogArrow, @NonNull ImageView catalogCorner,
      @NonNull ConstraintLayout catalogItemLayoutSmallOld, @NonNull LoadingImageView catalogLiv,
      @NonNull TextView headlineTv, @NonNull TextView sublineTv, @NonNull TextView textCatalogNew) {
    this.rootView = rootView;
    this.catalogArrow = catalogArrow;
    this.catalogCorner = catalogCorner;
    this.catalogItemLayoutSmallOld = catalogItemLayoutSmallOld;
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
  public static ViewHolderCatalogOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCatalogOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent only supplies layout params, and adding the root is
    // left to the check below.
    View root = inflater.inflate(R.layout.view_holder_catalog_old, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCatalogOldBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error path with id still set to the missing view's id.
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

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout catalogItemLayoutSmallOld = (ConstraintLayout) rootView;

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

      return new ViewHolderCatalogOldBinding((ConstraintLayout) rootView, catalogArrow, catalogCorner,
          catalogItemLayoutSmallOld, catalogLiv, headlineTv, sublineTv, textCatalogNew);
    }
    // Only the first missing id is reported, by its resource name, even when several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
