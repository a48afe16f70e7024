/*
 * View binding for a layout whose root is a FrameLayout. Both inflate methods inflate without
 * attaching, optionally add the root to the parent, and wrap it through bind.
 */
package raldetec.digital.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.receipts.R;

/**
 * View binding of layout trackingview_barcode_layout: a frame with no views of its own, placed
 * below the receipt articles.
 */
public final class TrackingviewBarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TrackingviewBarcodeLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingviewBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingviewBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new view, so the
    // root is added by hand afterwards.
    View root = inflater.inflate(R.layout.trackingview_barcode_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingviewBarcodeLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because Java callers can still pass null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root view is not a FrameLayout.
    return new TrackingviewBarcodeLayoutBinding((FrameLayout) rootView);
  }
}
