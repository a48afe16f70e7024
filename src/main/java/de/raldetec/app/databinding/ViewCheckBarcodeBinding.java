/*
 * Binds R.layout.view_check_barcode, a LinearLayout root holding a BarcodeView and three text
 * views for a timer, a large code and a code. The inflate overloads create the layout and pass its
 * root to bind, which looks up barcode, barcode_timer, big_code and code in that order. The root
 * is stored twice, as rootView and as barcodeBox, so both name the same LinearLayout.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.checkout.BarcodeView;

public final class ViewCheckBarcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarcodeView barcode;

  @NonNull
  public final LinearLayout barcodeBox;

  @NonNull
  public final TextView barcodeTimer;

  @NonNull
  public final TextView bigCode;

  @NonNull
  public final TextView code;

  public ViewCheckBarcodeBinding(@NonNull LinearLayout rootView, @NonNull BarcodeView barcode,
      @NonNull LinearLayout barcodeBox, @NonNull TextView barcodeTimer, @NonNull TextView bigCode,
      @NonNull TextView code) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeBox = barcodeBox;
    this.barcodeTimer = barcodeTimer;
    this.bigCode = bigCode;
    this.code = code;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout params from parent. The addView
    // below attaches the view when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_check_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckBarcodeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in field order. For example, with barcode and barcode_timer present but big_code
    // absent, the block is left at the third check, the message names big_code, and code is never
    // searched.
    missingId: {
      id = R.id.barcode;
      BarcodeView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      // No lookup is made for barcodeBox because it is the root itself. A root that is not a
      // LinearLayout throws ClassCastException here, after barcode was already found.
      LinearLayout barcodeBox = (LinearLayout) rootView;

      id = R.id.barcode_timer;
      TextView barcodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTimer == null) {
        break missingId;
      }

      id = R.id.big_code;
      TextView bigCode = ViewBindings.findChildViewById(rootView, id);
      if (bigCode == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      return new ViewCheckBarcodeBinding((LinearLayout) rootView, barcode, barcodeBox, barcodeTimer,
          bigCode, code);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
