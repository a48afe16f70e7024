/*
 * Binds the fragment_shop_search layout: a ConstraintLayout root containing a map view, a search
 * input row, overlay and toggle controls, a toolbar, and two included sub-layouts that get their
 * own binding objects. inflate builds the tree and delegates to bind, which looks up each required
 * view by id in field order and binds the included sub-layouts through their own bind methods.
 * Only then does it construct the binding. Any failing step throws before anything is returned, so
 * a constructed binding has every field set.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import raldetec.digital.shop.search.R;
import raldetec.digital.shopsearch.ui.map.RaldetecHereMapView;

public final class FragmentShopSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final RaldetecHereMapView raldetecMapView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ViewNoLocationPermissionBinding noLocationPermission;

  @NonNull
  public final ImageView seachTextClearButton;

  /**
   * Wraps the included bottom sheet in a SearchBottomsheetBinding, giving access to its tab
   * control, pager and filter counter views.
   */
  @NonNull
  public final SearchBottomsheetBinding searchBottomSheet;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final View searchDarkOverlay;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final LinearLayout searchInputContainer;

  @NonNull
  public final View searchInputUnderline;

  /**
   * Same object as rootView; bind assigns it from the root itself instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout shopSearchFragmentRoot;

  @NonNull
  public final TextView shopSearchTitleText;

  @NonNull
  public final ImageView toggleListBtn;

  /**
   * Declared as the platform android.widget.Toolbar, so the view with id toolbar must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  public FragmentShopSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomSheetContainer, @NonNull RaldetecHereMapView raldetecMapView,
      @NonNull ProgressBar loadingIndicator, @NonNull ViewNoLocationPermissionBinding noLocationPermission,
      @NonNull ImageView seachTextClearButton, @NonNull SearchBottomsheetBinding searchBottomSheet,
      @NonNull ImageView searchBtn, @NonNull View searchDarkOverlay,
      @NonNull TextInputEditText searchInput, @NonNull LinearLayout searchInputContainer,
      @NonNull View searchInputUnderline, @NonNull ConstraintLayout shopSearchFragmentRoot,
      @NonNull TextView shopSearchTitleText, @NonNull ImageView toggleListBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.raldetecMapView = raldetecMapView;
    this.loadingIndicator = loadingIndicator;
    this.noLocationPermission = noLocationPermission;
    this.seachTextClearButton = seachTextClearButton;
    this.searchBottomSheet = searchBottomSheet;
    this.searchBtn = searchBtn;
    this.searchDarkOverlay = searchDarkOverlay;
    this.searchInput = searchInput;
    this.searchInputContainer = searchInputContainer;
    this.searchInputUnderline = searchInputUnderline;
    this.shopSearchFragmentRoot = shopSearchFragmentRoot;
    this.shopSearchTitleText = shopSearchTitleText;
    this.toggleListBtn = toggleListBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, except that shopSearchFragmentRoot needs none. The first null
   * found is the one reported: with both searchBtn and toolbar absent, the message names
   * searchBtn.
   */
  @NonNull
  public static FragmentShopSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.raldetecMapView;
      RaldetecHereMapView raldetecMapView = ViewBindings.findChildViewById(rootView, id);
      if (raldetecMapView == null) {
        break missingId;
      }

      // This id and search_input use snake case in the layout while their fields are camel case,
      // so search the layout for the id form.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.noLocationPermission;
      View noLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (noLocationPermission == null) {
        break missingId;
      }
      // The found view goes to ViewNoLocationPermissionBinding.bind only after the null check; any
      // exception it raises leaves this method unchanged.
      ViewNoLocationPermissionBinding binding_noLocationPermission = ViewNoLocationPermissionBinding.bind(noLocationPermission);

      id = R.id.seachTextClearButton;
      ImageView seachTextClearButton = ViewBindings.findChildViewById(rootView, id);
      if (seachTextClearButton == null) {
        break missingId;
      }

      id = R.id.searchBottomSheet;
      View searchBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomSheet == null) {
        break missingId;
      }
      // SearchBottomsheetBinding.bind casts this view to ConstraintLayout and checks its own seven
      // child ids. A missing child there throws from that method with that child's id, not from
      // this one.
      SearchBottomsheetBinding binding_searchBottomSheet = SearchBottomsheetBinding.bind(searchBottomSheet);

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchDarkOverlay;
      View searchDarkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchDarkOverlay == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputContainer;
      LinearLayout searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.searchInputUnderline;
      View searchInputUnderline = ViewBindings.findChildViewById(rootView, id);
      if (searchInputUnderline == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout, before the remaining three lookups run.
      ConstraintLayout shopSearchFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.shopSearchTitleText;
      TextView shopSearchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchTitleText == null) {
        break missingId;
      }

      id = R.id.toggleListBtn;
      ImageView toggleListBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleListBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups and both nested binds succeeded.
      return new FragmentShopSearchBinding((ConstraintLayout) rootView, bottomSheetContainer,
          raldetecMapView, loadingIndicator, binding_noLocationPermission, seachTextClearButton,
          binding_searchBottomSheet, searchBtn, searchDarkOverlay, searchInput, searchInputContainer,
          searchInputUnderline, shopSearchFragmentRoot, shopSearchTitleText, toggleListBtn, toolbar);
    }
    // The exception type is NullPointerException whichever view is missing; only the resource name
    // in the message tells them apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
