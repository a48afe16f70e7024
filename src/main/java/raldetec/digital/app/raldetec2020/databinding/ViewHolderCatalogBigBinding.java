/*
 * Gives typed access to the view_holder_catalog_big layout. Its ConstraintLayout root holds a card
 * view, a corner image, a LoadingImageView and four text views. inflate builds the view tree and
 * hands it to bind, which resolves the children one at a time in a fixed order. The binding is
 * built only if all seven lookups succeed. The first lookup that returns null ends the chain, so
 * any later views are not checked, and the exception names only that first missing id.
 */
package raldetec.digital.app.raldetec2020.databinding;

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

import de.raldetec.app.ui.widget.LoadingImageView;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderCatalogBigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView catalogCardView;

  @NonNull
  public final ImageView catalogCorner;

  /**
   * No lookup fills this field: bind assigns the root view itself, so it and rootView are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout catalogItemLayoutBig;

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

  public ViewHolderCatalogBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView catalogCardView, @NonNull ImageView catalogCorner,
      @NonNull ConstraintLayout catalogItemLayoutBig, @NonNull LoadingImageView catalogLiv,
      @NonNull TextView footnoteTv, @NonNull TextView headlineTv, @NonNull TextView sublineTv,
      @NonNull TextView textCatalogNew) {
    this.rootView = rootView;
    this.catalogCardView = catalogCardView;
    this.catalogCorner = catalogCorner;
    this.catalogItemLayoutBig = catalogItemLayoutBig;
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
  public static ViewHolderCatalogBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCatalogBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it waits until inflation has
    // finished. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.view_holder_catalog_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCatalogBigBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break always reports the view that failed, not
    // an earlier one.
    missingId: {
      id = R.id.catalogCardView;
      CardView catalogCardView = ViewBindings.findChildViewById(rootView, id);
      if (catalogCardView == null) {
        break missingId;
      }

      id = R.id.catalogCorner;
      ImageView catalogCorner = ViewBindings.findChildViewById(rootView, id);
      if (catalogCorner == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the layout's root is not a ConstraintLayout, this
      // throws ClassCastException instead of the NullPointerException below.
      ConstraintLayout catalogItemLayoutBig = (ConstraintLayout) rootView;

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

      return new ViewHolderCatalogBigBinding((ConstraintLayout) rootView, catalogCardView,
          catalogCorner, catalogItemLayoutBig, catalogLiv, footnoteTv, headlineTv, sublineTv,
          textCatalogNew);
    }
    // For example, if catalogLiv is absent, the card and corner lookups have already passed. id
    // still equals R.id.catalogLiv, and the message is the fixed prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
