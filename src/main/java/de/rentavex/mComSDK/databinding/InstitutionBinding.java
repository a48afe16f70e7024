/*
 * Gives typed access to the institution layout: text views for bank name and BIC, a logo
 * ImageView, a TextView bound as bankLogoUrlPreserver, an inner LinearLayout and the root. The
 * inflate overloads build the layout and pass it to bind. bind fills the root-level wrapper by a
 * cast and finds the five children by ID, throwing with the first missing ID. A returned binding
 * therefore has every field set.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.rentavex.mComSDK.R;

public final class InstitutionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bankBic;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankLogoUrlPreserver;

  @NonNull
  public final TextView bankName;

  /**
   * Same object as rootView; bind casts the root, because child lookup does not search the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout institutionWrapper;

  /**
   * Refers to the child view with ID parent. It is unrelated to the ViewGroup parameter of the
   * same name in inflate.
   */
  @NonNull
  public final LinearLayout parent;

  public InstitutionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankBic,
      @NonNull ImageView bankLogo, @NonNull TextView bankLogoUrlPreserver,
      @NonNull TextView bankName, @NonNull ConstraintLayout institutionWrapper,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.bankBic = bankBic;
    this.bankLogo = bankLogo;
    this.bankLogoUrlPreserver = bankLogoUrlPreserver;
    this.bankName = bankName;
    this.institutionWrapper = institutionWrapper;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the given parent, but attaching is left to the addView below. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstitutionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order bank_bic, bank_logo, bank_logo_url_preserver, bank_name, then
    // parent; id always holds the one being checked, so a break reports the first absent view.
    missingId: {
      id = R.id.bank_bic;
      TextView bankBic = ViewBindings.findChildViewById(rootView, id);
      if (bankBic == null) {
        break missingId;
      }

      id = R.id.bank_logo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bank_logo_url_preserver;
      TextView bankLogoUrlPreserver = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoUrlPreserver == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // Placed between lookups, this cast throws ClassCastException for a non-ConstraintLayout
      // root only after the four earlier views were found, and before parent is checked.
      ConstraintLayout institutionWrapper = (ConstraintLayout) rootView;

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // rootView and institutionWrapper receive the same cast object.
      return new InstitutionBinding((ConstraintLayout) rootView, bankBic, bankLogo,
          bankLogoUrlPreserver, bankName, institutionWrapper, parent);
    }
    // For example, with bank_logo absent, the message ends in id/bank_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
