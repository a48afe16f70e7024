/*
 * Keeps typed references to the subtitle, title and info button of the layout
 * viewholder_dc_coupons_overview_header. Inflating goes through bind, which resolves each child by
 * id and throws if one is absent. bind casts the root to ConstraintLayout, so the layout's top
 * element must be one.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.deutschlandcard.R;

public final class ViewholderDcCouponsOverviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dcCouponsOverviewSubTitle;

  @NonNull
  public final TextView dcCouponsOverviewTitle;

  @NonNull
  public final ImageButton infoIcon;

  private ViewholderDcCouponsOverviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dcCouponsOverviewSubTitle, @NonNull TextView dcCouponsOverviewTitle,
      @NonNull ImageButton infoIcon) {
    this.rootView = rootView;
    this.dcCouponsOverviewSubTitle = dcCouponsOverviewSubTitle;
    this.dcCouponsOverviewTitle = dcCouponsOverviewTitle;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDcCouponsOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDcCouponsOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. Adding
    // it is left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_dc_coupons_overview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDcCouponsOverviewHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup that returns null jumps past the constructor call to the error path. The order
    // is subtitle, title, then info icon, and only the first missing view is reported.
    missingId: {
      id = R.id.dcCouponsOverviewSubTitle;
      TextView dcCouponsOverviewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponsOverviewSubTitle == null) {
        break missingId;
      }

      id = R.id.dcCouponsOverviewTitle;
      TextView dcCouponsOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponsOverviewTitle == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageButton infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      return new ViewholderDcCouponsOverviewHeaderBinding((ConstraintLayout) rootView,
          dcCouponsOverviewSubTitle, dcCouponsOverviewTitle, infoIcon);
    }
    // The resource name comes from whichever id was assigned last. For example, a missing info
    // icon reports R.id.infoIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
