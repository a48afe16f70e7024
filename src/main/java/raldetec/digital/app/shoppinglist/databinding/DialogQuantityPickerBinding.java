/*
 * Binds the quantity picker dialog: a title TextView, a LinearLayout and three NumberPickers named
 * amount, decimal and unit. inflate creates the layout from its resource and passes it to bind.
 * bind resolves the five child views in order and throws NullPointerException naming the first
 * missing id.
 */
package raldetec.digital.app.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.shoppinglist.R;

public final class DialogQuantityPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * numberPicker is typed as a LinearLayout, not a NumberPicker.
   */
  @NonNull
  public final LinearLayout numberPicker;

  @NonNull
  public final NumberPicker pickerAmount;

  @NonNull
  public final NumberPicker pickerDecimal;

  @NonNull
  public final NumberPicker pickerUnit;

  @NonNull
  public final TextView titleTextView;

  public DialogQuantityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout numberPicker, @NonNull NumberPicker pickerAmount,
      @NonNull NumberPicker pickerDecimal, @NonNull NumberPicker pickerUnit,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.pickerAmount = pickerAmount;
    this.pickerDecimal = pickerDecimal;
    this.pickerUnit = pickerUnit;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuantityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuantityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching; attaching
    // then happens through addView when requested.
    View root = inflater.inflate(R.layout.dialog_quantity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuantityPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first null breaks out with id still holding that view's
      // id.
      id = R.id.numberPicker;
      LinearLayout numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.pickerAmount;
      NumberPicker pickerAmount = ViewBindings.findChildViewById(rootView, id);
      if (pickerAmount == null) {
        break missingId;
      }

      id = R.id.pickerDecimal;
      NumberPicker pickerDecimal = ViewBindings.findChildViewById(rootView, id);
      if (pickerDecimal == null) {
        break missingId;
      }

      id = R.id.pickerUnit;
      NumberPicker pickerUnit = ViewBindings.findChildViewById(rootView, id);
      if (pickerUnit == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five views were found. rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogQuantityPickerBinding((ConstraintLayout) rootView, numberPicker,
          pickerAmount, pickerDecimal, pickerUnit, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing view is appended to the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
