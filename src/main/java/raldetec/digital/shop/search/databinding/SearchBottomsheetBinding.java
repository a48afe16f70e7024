/*
 * Binds the search_bottomsheet layout: a ConstraintLayout root holding a tab switch control, a
 * ViewPager2, a filter icon with a counter inside a CardView, and two plain views. inflate builds
 * the tree and hands the root to bind, which looks up seven required children in a fixed order and
 * returns a complete binding or throws. FragmentShopSearchBinding.bind calls bind directly on its
 * included bottom sheet view, so the same checks run whether this layout is inflated alone or as
 * part of the shop search screen.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.raldetec.app.ui.widget.SegmentedControlView2;

import raldetec.digital.shop.search.R;

public final class SearchBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetFrame;

  @NonNull
  public final View segmentedControlLayer;

  @NonNull
  public final TextView shopFilterCounter;

  @NonNull
  public final CardView shopFilterCounterContainer;

  @NonNull
  public final ImageView shopFilterIcon;

  @NonNull
  public final View shopListSlider;

  @NonNull
  public final SegmentedControlView2 tabSwitchSegmentedControl;

  @NonNull
  public final ViewPager2 viewPager;

  public SearchBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetFrame, @NonNull View segmentedControlLayer,
      @NonNull TextView shopFilterCounter, @NonNull CardView shopFilterCounterContainer,
      @NonNull ImageView shopFilterIcon, @NonNull View shopListSlider,
      @NonNull SegmentedControlView2 tabSwitchSegmentedControl, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheetFrame = bottomSheetFrame;
    this.segmentedControlLayer = segmentedControlLayer;
    this.shopFilterCounter = shopFilterCounter;
    this.shopFilterCounterContainer = shopFilterCounterContainer;
    this.shopFilterIcon = shopFilterIcon;
    this.shopListSlider = shopListSlider;
    this.tabSwitchSegmentedControl = tabSwitchSegmentedControl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several children are absent, the earliest in lookup order is reported: with
   * shopFilterIcon and viewPager both missing, the message names shopFilterIcon.
   */
  @NonNull
  public static SearchBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type throws ClassCastException
      // even if every child exists.
      ConstraintLayout bottomSheetFrame = (ConstraintLayout) rootView;

      id = R.id.segmentedControlLayer;
      View segmentedControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlLayer == null) {
        break missingId;
      }

      id = R.id.shopFilterCounter;
      TextView shopFilterCounter = ViewBindings.findChildViewById(rootView, id);
      if (shopFilterCounter == null) {
        break missingId;
      }

      id = R.id.shopFilterCounterContainer;
      // Typed lookups like this one throw ClassCastException at the assignment if the view under
      // that id has another class, for example a plain FrameLayout where a CardView is expected.
      CardView shopFilterCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopFilterCounterContainer == null) {
        break missingId;
      }

      id = R.id.shopFilterIcon;
      ImageView shopFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopFilterIcon == null) {
        break missingId;
      }

      id = R.id.shopListSlider;
      View shopListSlider = ViewBindings.findChildViewById(rootView, id);
      if (shopListSlider == null) {
        break missingId;
      }

      id = R.id.tabSwitchSegmentedControl;
      SegmentedControlView2 tabSwitchSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (tabSwitchSegmentedControl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new SearchBottomsheetBinding((ConstraintLayout) rootView, bottomSheetFrame,
          segmentedControlLayer, shopFilterCounter, shopFilterCounterContainer, shopFilterIcon,
          shopListSlider, tabSwitchSegmentedControl, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
