/*
 * Binds the map layout: inflate builds R.layout.view_raldetec_map, attaches it only on request and
 * passes the root to bind, which finds the my-location card, the MapViewLite and the search-area
 * card by ID. The root must be a DragDetectorFrameLayout and is exposed both as rootView and as
 * mapLayout. bind checks children in the order my-location button, map, search-area button and
 * reports only the first one missing.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.here.sdk.mapviewlite.MapViewLite;

import raldetec.digital.shop.search.R;
import raldetec.digital.shopsearch.ui.map.DragDetectorFrameLayout;

/**
 * Holds typed references into view_raldetec_map. Each field is set once in the constructor and never
 * reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class ViewRaldetecMapBinding implements ViewBinding {
  @NonNull
  public final DragDetectorFrameLayout rootView;

  @NonNull
  public final CardView fragmentMapButtonMylocation;

  @NonNull
  public final MapViewLite map;

  /**
   * Same instance as rootView; bind takes it from the root by cast, not by ID lookup.
   */
  @NonNull
  public final DragDetectorFrameLayout mapLayout;

  @NonNull
  public final CardView searchSelectedAreaButton;

  public ViewRaldetecMapBinding(@NonNull DragDetectorFrameLayout rootView,
      @NonNull CardView fragmentMapButtonMylocation, @NonNull MapViewLite map,
      @NonNull DragDetectorFrameLayout mapLayout, @NonNull CardView searchSelectedAreaButton) {
    this.rootView = rootView;
    this.fragmentMapButtonMylocation = fragmentMapButtonMylocation;
    this.map = map;
    this.mapLayout = mapLayout;
    this.searchSelectedAreaButton = searchSelectedAreaButton;
  }

  @Override
  @NonNull
  public DragDetectorFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRaldetecMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRaldetecMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below, not the inflater, does the attaching, so bind always gets the inflated root
    // rather than the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_raldetec_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRaldetecMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_map_button_mylocation;
      // findChildViewById casts its result to the declared type, so a view with this ID but
      // another class throws ClassCastException instead of reaching the missing-view path.
      CardView fragmentMapButtonMylocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapButtonMylocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapViewLite map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Sits between lookups, so a wrong root type throws ClassCastException only after the first
      // two children were found.
      DragDetectorFrameLayout mapLayout = (DragDetectorFrameLayout) rootView;

      id = R.id.search_selected_area_button;
      CardView searchSelectedAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (searchSelectedAreaButton == null) {
        break missingId;
      }

      return new ViewRaldetecMapBinding((DragDetectorFrameLayout) rootView,
          fragmentMapButtonMylocation, map, mapLayout, searchSelectedAreaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
