/*
 * Gives typed access to the views of the numeric PIN pad layout: ten digit keys, the bio and
 * delete keys, four circle views, a forgot-PIN text, an alert image button, four rows and the
 * layout helpers. inflate builds the tree with a RelativeLayout root and passes it to bind. bind
 * looks up all twenty-six children by id in a fixed order and throws on the first absent one,
 * naming it. The constructor only stores the views, and every field is final, so a binding never
 * changes after bind returns it.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

/**
 * Instances come from bind, directly or through inflate; the public constructor accepts any views
 * without checking them.
 */
public final class ViewNumPadPinViewBinding implements ViewBinding {
  /**
   * Root of the tree and getRoot's result; bind casts the root to RelativeLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views; they are looked up and required like
   * any other child, so removing either from the layout breaks bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout bottomLayer;

  @NonNull
  public final Guideline guideline;

  /**
   * The ten digit keys are TextView, each field named after its id, e.g. payment_pin_button_0
   * becomes paymentPinButton0.
   */
  @NonNull
  public final TextView paymentPinButton0;

  @NonNull
  public final TextView paymentPinButton1;

  @NonNull
  public final TextView paymentPinButton2;

  @NonNull
  public final TextView paymentPinButton3;

  @NonNull
  public final TextView paymentPinButton4;

  @NonNull
  public final TextView paymentPinButton5;

  @NonNull
  public final TextView paymentPinButton6;

  @NonNull
  public final TextView paymentPinButton7;

  @NonNull
  public final TextView paymentPinButton8;

  @NonNull
  public final TextView paymentPinButton9;

  /**
   * Unlike the digit keys, the bio and delete keys are RelativeLayout containers, so text setters
   * are not available on them.
   */
  @NonNull
  public final RelativeLayout paymentPinButtonBio;

  @NonNull
  public final RelativeLayout paymentPinButtonDelete;

  /**
   * The four circles are typed only as View, so anything beyond the base View API needs a cast by
   * the caller.
   */
  @NonNull
  public final View paymentPinCircle1;

  @NonNull
  public final View paymentPinCircle2;

  @NonNull
  public final View paymentPinCircle3;

  @NonNull
  public final View paymentPinCircle4;

  /**
   * Its id is camelCase in the layout, so the field name equals the id name, unlike the snake_case
   * ids around it.
   */
  @NonNull
  public final TextView paymentPinForgotPin;

  @NonNull
  public final ConstraintLayout paymentPinIndicatorLayout;

  @NonNull
  public final ImageButton pinAlert;

  /**
   * Four LinearLayout rows; bind checks them last, so a missing row is reported only if every
   * other view was found.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  /**
   * Takes 27 views in a fixed order that bind's call must match; many neighbours share a type, so
   * swapping, say, paymentPinButton1 and paymentPinButton2 compiles and silently binds the wrong
   * keys.
   */
  public ViewNumPadPinViewBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout bottomLayer, @NonNull Guideline guideline,
      @NonNull TextView paymentPinButton0, @NonNull TextView paymentPinButton1,
      @NonNull TextView paymentPinButton2, @NonNull TextView paymentPinButton3,
      @NonNull TextView paymentPinButton4, @NonNull TextView paymentPinButton5,
      @NonNull TextView paymentPinButton6, @NonNull TextView paymentPinButton7,
      @NonNull TextView paymentPinButton8, @NonNull TextView paymentPinButton9,
      @NonNull RelativeLayout paymentPinButtonBio, @NonNull RelativeLayout paymentPinButtonDelete,
      @NonNull View paymentPinCircle1, @NonNull View paymentPinCircle2,
      @NonNull View paymentPinCircle3, @NonNull View paymentPinCircle4,
      @NonNull TextView paymentPinForgotPin,
      @NonNull ConstraintLayout paymentPinIndicatorLayout, @NonNull ImageButton pinAlert,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomLayer = bottomLayer;
    this.guideline = guideline;
    this.paymentPinButton0 = paymentPinButton0;
    this.paymentPinButton1 = paymentPinButton1;
    this.paymentPinButton2 = paymentPinButton2;
    this.paymentPinButton3 = paymentPinButton3;
    this.paymentPinButton4 = paymentPinButton4;
    this.paymentPinButton5 = paymentPinButton5;
    this.paymentPinButton6 = paymentPinButton6;
    this.paymentPinButton7 = paymentPinButton7;
    this.paymentPinButton8 = paymentPinButton8;
    this.paymentPinButton9 = paymentPinButton9;
    this.paymentPinButtonBio = paymentPinButtonBio;
    this.paymentPinButtonDelete = paymentPinButtonDelete;
    this.paymentPinCircle1 = paymentPinCircle1;
    this.paymentPinCircle2 = paymentPinCircle2;
    this.paymentPinCircle3 = paymentPinCircle3;
    this.paymentPinCircle4 = paymentPinCircle4;
    this.paymentPinForgotPin = paymentPinForgotPin;
    this.paymentPinIndicatorLayout = paymentPinIndicatorLayout;
    this.pinAlert = pinAlert;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumPadPinViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumPadPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; parent only provides layout
    // params, and root stays the layout's own RelativeLayout for bind.
    View root = inflater.inflate(R.layout.view_num_pad_pin_view, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumPadPinViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then looks the view up; a null result breaks out of this block with
    // id naming that view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      LinearLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Digits are checked 0 to 9, so with only keys 3 and 7 missing, the error names the id of
      // key 3.
      id = R.id.payment_pin_button_0;
      TextView paymentPinButton0 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton0 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_1;
      TextView paymentPinButton1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton1 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_2;
      TextView paymentPinButton2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton2 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_3;
      TextView paymentPinButton3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton3 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_4;
      TextView paymentPinButton4 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton4 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_5;
      TextView paymentPinButton5 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton5 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_6;
      TextView paymentPinButton6 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton6 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_7;
      TextView paymentPinButton7 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton7 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_8;
      TextView paymentPinButton8 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton8 == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_9;
      TextView paymentPinButton9 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButton9 == null) {
        break missingId;
      }

      // The bio key is required like the rest; bind has no optional views.
      id = R.id.payment_pin_button_bio;
      RelativeLayout paymentPinButtonBio = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButtonBio == null) {
        break missingId;
      }

      id = R.id.payment_pin_button_delete;
      RelativeLayout paymentPinButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinButtonDelete == null) {
        break missingId;
      }

      // Circles are checked 1 to 4 after the keys, so any missing key is reported before a missing
      // circle.
      id = R.id.payment_pin_circle_1;
      View paymentPinCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinCircle1 == null) {
        break missingId;
      }

      id = R.id.payment_pin_circle_2;
      View paymentPinCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinCircle2 == null) {
        break missingId;
      }

      id = R.id.payment_pin_circle_3;
      View paymentPinCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinCircle3 == null) {
        break missingId;
      }

      id = R.id.payment_pin_circle_4;
      View paymentPinCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinCircle4 == null) {
        break missingId;
      }

      id = R.id.paymentPinForgotPin;
      TextView paymentPinForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinForgotPin == null) {
        break missingId;
      }

      id = R.id.paymentPinIndicatorLayout;
      ConstraintLayout paymentPinIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPinIndicatorLayout == null) {
        break missingId;
      }

      // pinAlert is an ImageButton, the only button-typed view here; the digit keys are plain
      // TextViews.
      id = R.id.pin_alert;
      ImageButton pinAlert = ViewBindings.findChildViewById(rootView, id);
      if (pinAlert == null) {
        break missingId;
      }

      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row_4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the root is cast to RelativeLayout here, after
      // the children, so a wrong root type surfaces only once every child was found.
      return new ViewNumPadPinViewBinding((RelativeLayout) rootView, barrier, bottomLayer, guideline,
          paymentPinButton0, paymentPinButton1, paymentPinButton2, paymentPinButton3,
          paymentPinButton4, paymentPinButton5, paymentPinButton6, paymentPinButton7,
          paymentPinButton8, paymentPinButton9, paymentPinButtonBio, paymentPinButtonDelete,
          paymentPinCircle1, paymentPinCircle2, paymentPinCircle3, paymentPinCircle4,
          paymentPinForgotPin, paymentPinIndicatorLayout, pinAlert, row1, row2, row3, row4);
    }
    // getResourceName turns the numeric id into a readable resource name, so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
