/*
 * Gives typed, direct access to the views of the big catalog item layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id and throws
 * on the first absent one, and it can also wrap a tree inflated elsewhere. Every field is final,
 * and rootView and catalogItemLayoutBigOld hold the same object.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.widget.LoadingImageView;

public final class ViewHolderCatalogBigOldBinding implements ViewBinding {
  /**
   * Root of the tree and getRoot's result; bind casts the root to ConstraintLayout, so a root of a
   * different type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView catalogCardView;

  @NonNull
  public final ImageView catalogCorner;

  /**
   * Not found by id: bind stores the root itself here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout catalogItemLayoutBigOld;

  @NonNull
  public final LoadingImageView catalogLiv;

  @NonNull
  public final TextView footnoteTv;

  @NonNull
  public final TextView headlineTv;

  @NonNull
  public final TextView sublineTv;

  @NonNull
  public final TextView textCatalogNew;

  public ViewHolderCatalogBigOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView catalogCardView, @NonNull ImageView catalogCorner,
      @NonNull ConstraintLayout catalogItemLayoutBigOld, @NonNull LoadingImageView catalogLiv,
      @NonNull TextView footnoteTv, @NonNull TextView headlineTv, @NonNull TextView sublineTv,
      @NonNull TextView textCatalogNew) {
    this.rootView = rootView;
    this.catalogCardView = catalogCardView;
    this.catalogCorner = catalogCorner;
    this.catalogItemLayoutBigOld = catalogItemLayoutBigOld;
    this.catalogLiv = catalogLiv;
    this.footnoteTv = footnoteTv;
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
  public static ViewHolderCatalogBigOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCatalogBigOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout params for the root; attachToRoot stays false, so
    // root stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.view_holder_catalog_big_old, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCatalogBigOldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.catalogCardView;
      // Lookups run in this fixed order and stop at the first miss: with catalogCorner and
      // footnoteTv both absent, only catalogCorner is named.
      CardView catalogCardView = ViewBindings.findChildViewById(rootView, id);
      if (catalogCardView == null) {
        break missingId;
      }

      id = R.id.catalogCorner;
      ImageView catalogCorner = ViewBindings.findChildViewById(rootView, id);
      if (catalogCorner == null) {
        break missingId;
      }

      ConstraintLayout catalogItemLayoutBigOld = (ConstraintLayout) rootView;

      id = R.id.catalogLiv;
      LoadingImageView catalogLiv = ViewBindings.findChildViewById(rootView, id);
      if (catalogLiv == null) {
        break missingId;
      }

      id = R.id.footnoteTv;
      TextView footnoteTv = ViewBindings.findChildViewById(rootView, id);
      if (footnoteTv == null) {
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

      return new ViewHolderCatalogBigOldBinding((ConstraintLayout) rootView, catalogCardView,
          catalogCorner, catalogItemLayoutBigOld, catalogLiv, footnoteTv, headlineTv, sublineTv,
          textCatalogNew);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
