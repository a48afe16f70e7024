/*
 * Gives typed access to the five child views of the view_holder_account_dc_big layout, a
 * FrameLayout root holding a points card, a status image and three text views. The inflate
 * overloads create the view tree and pass it to bind, and bind can also wrap a view obtained
 * elsewhere. bind looks each child up by id in declaration order and returns an instance only when
 * all five are present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.deutschlandcard.R;

public final class ViewHolderAccountDcBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContainerPoints;

  @NonNull
  public final ImageView imageStatusCurrent;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textNextStatus;

  @NonNull
  public final TextView textPointsCurrent;

  private ViewHolderAccountDcBigBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContainerPoints, @NonNull ImageView imageStatusCurrent,
      @NonNull TextView textHeader, @NonNull TextView textNextStatus,
      @NonNull TextView textPointsCurrent) {
    this.rootView = rootView;
    this.cardContainerPoints = cardContainerPoints;
    this.imageStatusCurrent = imageStatusCurrent;
    this.textHeader = textHeader;
    this.textNextStatus = textNextStatus;
    this.textPointsCurrent = textPointsCurrent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAccountDcBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAccountDcBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from that parent without adding the root to it; attaching happens only in the explicit step
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_account_dc_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAccountDcBigBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a chain of nested conditions: any null result breaks to the
    // throw, and id keeps the value of the lookup that failed. For example, with textHeader and
    // textPointsCurrent both absent, the message names textHeader because it is checked first.
    missingId: {
      id = R.id.cardContainerPoints;
      CardView cardContainerPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerPoints == null) {
        break missingId;
      }

      id = R.id.imageStatusCurrent;
      ImageView imageStatusCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusCurrent == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textNextStatus;
      TextView textNextStatus = ViewBindings.findChildViewById(rootView, id);
      if (textNextStatus == null) {
        break missingId;
      }

      id = R.id.textPointsCurrent;
      TextView textPointsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCurrent == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view exception.
      return new ViewHolderAccountDcBigBinding((FrameLayout) rootView, cardContainerPoints,
          imageStatusCurrent, textHeader, textNextStatus, textPointsCurrent);
    }
    // getResourceName yields the full name, for example "de.raldetec.deutschlandcard:id/textHeader",
    // and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
