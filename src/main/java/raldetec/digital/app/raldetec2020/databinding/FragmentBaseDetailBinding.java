/*
 * Wraps the views of the fragment_base_detail layout in one object with a typed field per view, so
 * a detail screen can reach its toolbar, header images, action buttons, validity and description
 * texts, and shop list without repeated lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up every required id under the root, in a fixed order, and
 * builds the binding only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The fields are final and set once in the constructor, so
 * a binding always reflects the view tree it was built from.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.raldetec.app.ui.overview.ValidityView;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.raldetec2020.ui.widgets.CouponTagView;
import raldetec.digital.app.widget.AdapteredLinearLayout;

public final class FragmentBaseDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the root to
   * CoordinatorLayout, so binding a root of any other type fails with ClassCastException before
   * any field is set.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton addToShoppingList;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Always the same object as rootView: bind assigns the cast root to both, and does no lookup for
   * this id.
   */
  @NonNull
  public final CoordinatorLayout baseDetailFragmentRoot;

  @NonNull
  public final Toolbar benefitDetailToolbar;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnDeactivate;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView couponDisclaimer;

  @NonNull
  public final CouponTagView couponLabel;

  @NonNull
  public final ImageView dcCouponCardAppBarTopShadow;

  /**
   * Declared as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View detailsGradientWhite;

  @NonNull
  public final TextView headline;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final ImageView imgHeaderBg;

  @NonNull
  public final ImageView imgHeaderCoupon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shopHeader;

  @NonNull
  public final AdapteredLinearLayout shops;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbarLayer;

  @NonNull
  public final TextView txtAutoActivateInfo;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final MaterialTextView txtGiftValue;

  /**
   * The field name is spelled as it stands because it is derived from the layout id txt_vadility;
   * renaming the id renames this field.
   */
  @NonNull
  public final ValidityView txtVadility;

  @NonNull
  public final TextView txtValidUntil;

  /**
   * Stores each reference as given, with no null or type checks. The non-null guarantees on the
   * fields hold only for instances built by bind, which checks every lookup first.
   */
  public FragmentBaseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton addToShoppingList, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout baseDetailFragmentRoot, @NonNull Toolbar benefitDetailToolbar,
      @NonNull MaterialButton btnActivate, @NonNull MaterialButton btnDeactivate,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView couponDisclaimer,
      @NonNull CouponTagView couponLabel, @NonNull ImageView dcCouponCardAppBarTopShadow,
      @NonNull View detailsGradientWhite, @NonNull TextView headline,
      @NonNull AppCompatImageButton imageButtonClose, @NonNull ImageView imgHeaderBg,
      @NonNull ImageView imgHeaderCoupon, @NonNull NestedScrollView scrollView,
      @NonNull TextView shopHeader, @NonNull AdapteredLinearLayout shops, @NonNull TextView title,
      @NonNull FrameLayout toolbarLayer, @NonNull TextView txtAutoActivateInfo,
      @NonNull TextView txtDescription, @NonNull MaterialTextView txtGiftValue,
      @NonNull ValidityView txtVadility, @NonNull TextView txtValidUntil) {
    this.rootView = rootView;
    this.addToShoppingList = addToShoppingList;
    this.appbar = appbar;
    this.baseDetailFragmentRoot = baseDetailFragmentRoot;
    this.benefitDetailToolbar = benefitDetailToolbar;
    this.btnActivate = btnActivate;
    this.btnDeactivate = btnDeactivate;
    this.collapsingToolbar = collapsingToolbar;
    this.couponDisclaimer = couponDisclaimer;
    this.couponLabel = couponLabel;
    this.dcCouponCardAppBarTopShadow = dcCouponCardAppBarTopShadow;
    this.detailsGradientWhite = detailsGradientWhite;
    this.headline = headline;
    this.imageButtonClose = imageButtonClose;
    this.imgHeaderBg = imgHeaderBg;
    this.imgHeaderCoupon = imgHeaderCoupon;
    this.scrollView = scrollView;
    this.shopHeader = shopHeader;
    this.shops = shops;
    this.title = title;
    this.toolbarLayer = toolbarLayer;
    this.txtAutoActivateInfo = txtAutoActivateInfo;
    this.txtDescription = txtDescription;
    this.txtGiftValue = txtGiftValue;
    this.txtVadility = txtVadility;
    this.txtValidUntil = txtValidUntil;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root element
   * of the XML and the root gets no parent-specific LayoutParams.
   */
  @NonNull
  public static FragmentBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. Attaching is
    // left to the explicit addView below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_base_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each field from rootView, which must be the root of fragment_base_detail or a view
   * with the same ids beneath it.
   */
  @NonNull
  public static FragmentBaseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    // Each lookup writes its id to id before searching, so a break leaves the id of the failed
    // view for the message after the block. Leaving the block normally is impossible, because the
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.addToShoppingList;
      // ViewBindings.findChildViewById searches the views below rootView for the id. A null result
      // means the view is absent, which counts as a hard failure here.
      ImageButton addToShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingList == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself plays this role, so no id is looked up. A non-CoordinatorLayout root
      // throws ClassCastException here, after addToShoppingList and appbar were already found.
      CoordinatorLayout baseDetailFragmentRoot = (CoordinatorLayout) rootView;

      id = R.id.benefitDetailToolbar;
      Toolbar benefitDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (benefitDetailToolbar == null) {
        break missingId;
      }

      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_deactivate;
      MaterialButton btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coupon_disclaimer;
      TextView couponDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (couponDisclaimer == null) {
        break missingId;
      }

      id = R.id.coupon_label;
      CouponTagView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.dcCouponCardAppBarTopShadow;
      ImageView dcCouponCardAppBarTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardAppBarTopShadow == null) {
        break missingId;
      }

      id = R.id.detailsGradientWhite;
      View detailsGradientWhite = ViewBindings.findChildViewById(rootView, id);
      if (detailsGradientWhite == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      AppCompatImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.img_header_bg;
      ImageView imgHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBg == null) {
        break missingId;
      }

      id = R.id.img_header_coupon;
      ImageView imgHeaderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderCoupon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shop_header;
      TextView shopHeader = ViewBindings.findChildViewById(rootView, id);
      if (shopHeader == null) {
        break missingId;
      }

      id = R.id.shops;
      AdapteredLinearLayout shops = ViewBindings.findChildViewById(rootView, id);
      if (shops == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layer;
      FrameLayout toolbarLayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayer == null) {
        break missingId;
      }

      id = R.id.txt_auto_activate_info;
      TextView txtAutoActivateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoActivateInfo == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_gift_value;
      MaterialTextView txtGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftValue == null) {
        break missingId;
      }

      id = R.id.txt_vadility;
      ValidityView txtVadility = ViewBindings.findChildViewById(rootView, id);
      if (txtVadility == null) {
        break missingId;
      }

      id = R.id.txt_valid_until;
      TextView txtValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (txtValidUntil == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so that field and baseDetailFragmentRoot
      // reference one object.
      return new FragmentBaseDetailBinding((CoordinatorLayout) rootView, addToShoppingList, appbar,
          baseDetailFragmentRoot, benefitDetailToolbar, btnActivate, btnDeactivate,
          collapsingToolbar, couponDisclaimer, couponLabel, dcCouponCardAppBarTopShadow,
          detailsGradientWhite, headline, imageButtonClose, imgHeaderBg, imgHeaderCoupon,
          scrollView, shopHeader, shops, title, toolbarLayer, txtAutoActivateInfo, txtDescription,
          txtGiftValue, txtVadility, txtValidUntil);
    }
    // getResourceName gives the full package:type/entry name. For example, if R.id.appbar is
    // missing, the message ends in id/appbar. If both appbar and headline are missing, only appbar
    // is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
