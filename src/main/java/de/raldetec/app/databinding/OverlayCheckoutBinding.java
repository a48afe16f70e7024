/*
 * Binds the overlay_checkout layout: a FrameLayout root with a barcode container, a
 * CheckBarCodeView, a close image and a tutorial text. inflate builds the tree and calls bind.
 * bind finds the four children in order and throws a NullPointerException carrying the resource
 * name of the first missing one. The root is exposed both as rootView and as overlayRoot.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.checkout.CheckBarCodeView;

public final class OverlayCheckoutBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final LinearLayout checkoutBarcodeContainer;

  @NonNull
  public final CheckBarCodeView checkoutBarcodeOverlay;

  @NonNull
  public final ImageView closeOverlay;

  /**
   * bind sets this to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout overlayRoot;

  @NonNull
  public final TextView tutorialText;

  public OverlayCheckoutBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull LinearLayout checkoutBarcodeContainer,
      @NonNull CheckBarCodeView checkoutBarcodeOverlay, @NonNull ImageView closeOverlay,
      @NonNull FrameLayout overlayRoot, @NonNull TextView tutorialText) {
    this.rootView = rootView;
    this.checkoutBarcodeContainer = checkoutBarcodeContainer;
    this.checkoutBarcodeOverlay = checkoutBarcodeOverlay;
    this.closeOverlay = closeOverlay;
    this.overlayRoot = overlayRoot;
    this.tutorialText = tutorialText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params without adding the view;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.overlay_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayCheckoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first missing view's id.
    int id;
    missingId: {
      // The lookup order is checkout_barcode_container, checkout_barcode_overlay, close_overlay,
      // tutorial_text. If close_overlay and tutorial_text are both absent, the error names
      // close_overlay.
      id = R.id.checkout_barcode_container;
      LinearLayout checkoutBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBarcodeContainer == null) {
        break missingId;
      }

      id = R.id.checkout_barcode_overlay;
      CheckBarCodeView checkoutBarcodeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBarcodeOverlay == null) {
        break missingId;
      }

      id = R.id.close_overlay;
      ImageView closeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (closeOverlay == null) {
        break missingId;
      }

      // This root cast sits between the lookups. A root that is not a FrameLayout throws
      // ClassCastException once the first three children are found, before tutorial_text is
      // checked.
      android.widget.FrameLayout overlayRoot = (android.widget.FrameLayout) rootView;

      id = R.id.tutorial_text;
      TextView tutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      return new OverlayCheckoutBinding((android.widget.FrameLayout) rootView,
          checkoutBarcodeContainer, checkoutBarcodeOverlay, closeOverlay, overlayRoot, tutorialText);
    }
    // getResourceName turns the id left by the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
