/*
 * Binds the fragment_tracing_scanner layout: a FrameLayout root that holds a GraphicOverlay, a
 * CameraSourcePreview and a text view. inflate builds the tree and passes it to bind. bind finds
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root is cast to FrameLayout only when the binding is built, after all three
 * lookups have succeeded.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

import raldetec.digital.app.ui.barcodetracker.CameraSourcePreview;
import raldetec.digital.app.ui.barcodetracker.GraphicOverlay;

public final class FragmentTracingScannerBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlayView;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final TextView textViewScanReady;

  public FragmentTracingScannerBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull GraphicOverlay graphicOverlayView, @NonNull CameraSourcePreview preview,
      @NonNull TextView textViewScanReady) {
    this.rootView = rootView;
    this.graphicOverlayView = graphicOverlayView;
    this.preview = preview;
    this.textViewScanReady = textViewScanReady;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTracingScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTracingScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tracing_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTracingScannerBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first missing view's id.
    int id;
    missingId: {
      // The order is graphicOverlayView, preview, textViewScanReady. The first one that
      // findChildViewById cannot find below the root sets the id named in the error.
      id = R.id.graphicOverlayView;
      GraphicOverlay graphicOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayView == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.textViewScanReady;
      TextView textViewScanReady = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanReady == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type throws ClassCastException only when every
      // child was found.
      return new FragmentTracingScannerBinding((android.widget.FrameLayout) rootView,
          graphicOverlayView, preview, textViewScanReady);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
