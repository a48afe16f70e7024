/*
 * Keeps typed references to the logo image, headline, message and retry button of the layout
 * viewholder_dc_coupons_overview_empty, so callers skip repeated view lookups. Both inflate
 * overloads end in bind, which can also be called on a root that is already inflated. bind looks
 * up each child by id and throws at once if one is absent. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.deutschlandcard.R;

public final class ViewholderDcCouponsOverviewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dcLogoImageView;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button retryBtn;

  private ViewholderDcCouponsOverviewEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dcLogoImageView, @NonNull TextView headlineTextView,
      @NonNull TextView messageTextView, @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.dcLogoImageView = dcLogoImageView;
    this.headlineTextView = headlineTextView;
    this.messageTextView = messageTextView;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDcCouponsOverviewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root element are not applied to
    // the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDcCouponsOverviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout params without adding the view
    // yet. It is added only below, on request. If attachToParent is true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.viewholder_dc_coupons_overview_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDcCouponsOverviewEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A failed lookup breaks out to a single shared error path. Lookups run in field order, so the
    // first missing view is the one reported.
    missingId: {
      id = R.id.dcLogoImageView;
      ImageView dcLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dcLogoImageView == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      return new ViewholderDcCouponsOverviewEmptyBinding((ConstraintLayout) rootView, dcLogoImageView,
          headlineTextView, messageTextView, retryBtn);
    }
    // id still holds the last id set before the break. For example, if messageTextView is missing,
    // it holds R.id.messageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
