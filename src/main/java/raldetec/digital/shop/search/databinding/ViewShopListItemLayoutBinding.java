/*
 * Gives typed access to one shop list card: inflate builds R.layout.view_shop_list_item_layout,
 * attaches it only on request and hands the root to bind. bind looks up sixteen children by ID,
 * among them the favorite button and icon, text fields for name, address, hours and details, the
 * logo and its card, four Guidelines and two plain Views for show details and show on map, then
 * builds the binding from them. The root must be a ConstraintLayout and is also exposed as
 * shopCardLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.shop.search.R;

public final class ViewShopListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFavorite;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView noPaymentIv;

  @NonNull
  public final TextView shopCardAddress;

  @NonNull
  public final TextView shopCardDetails;

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup and no
   * widget-specific methods are available through it.
   */
  @NonNull
  public final View shopCardDetailsUnderline;

  @NonNull
  public final TextView shopCardHours;

  /**
   * Same instance as rootView; bind takes it from the root by cast, not by ID.
   */
  @NonNull
  public final ConstraintLayout shopCardLayout;

  @NonNull
  public final ImageView shopCardLogo;

  @NonNull
  public final TextView shopCardName;

  /**
   * The four Guideline fields are resolved by ID like any other child, so each must exist as a
   * view in the layout or bind throws.
   */
  @NonNull
  public final Guideline shopCardNotificationGuidelineEnd;

  @NonNull
  public final Guideline shopCardNotificationGuidelineStart;

  @NonNull
  public final Guideline shopCardTextGuidelineEnd;

  @NonNull
  public final Guideline shopCardTextGuidelineStart;

  @NonNull
  public final CardView shopImageContainer;

  /**
   * Plain View like shopShowOnMap below, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View shopShowDetails;

  @NonNull
  public final View shopShowOnMap;

  public ViewShopListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFavorite, @NonNull ImageView imageFavorite,
      @NonNull ImageView noPaymentIv, @NonNull TextView shopCardAddress,
      @NonNull TextView shopCardDetails, @NonNull View shopCardDetailsUnderline,
      @NonNull TextView shopCardHours, @NonNull ConstraintLayout shopCardLayout,
      @NonNull ImageView shopCardLogo, @NonNull TextView shopCardName,
      @NonNull Guideline shopCardNotificationGuidelineEnd,
      @NonNull Guideline shopCardNotificationGuidelineStart,
      @NonNull Guideline shopCardTextGuidelineEnd,
      @NonNull Guideline shopCardTextGuidelineStart, @NonNull CardView shopImageContainer,
      @NonNull View shopShowDetails, @NonNull View shopShowOnMap) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.imageFavorite = imageFavorite;
    this.noPaymentIv = noPaymentIv;
    this.shopCardAddress = shopCardAddress;
    this.shopCardDetails = shopCardDetails;
    this.shopCardDetailsUnderline = shopCardDetailsUnderline;
    this.shopCardHours = shopCardHours;
    this.shopCardLayout = shopCardLayout;
    this.shopCardLogo = shopCardLogo;
    this.shopCardName = shopCardName;
    this.shopCardNotificationGuidelineEnd = shopCardNotificationGuidelineEnd;
    this.shopCardNotificationGuidelineStart = shopCardNotificationGuidelineStart;
    this.shopCardTextGuidelineEnd = shopCardTextGuidelineEnd;
    this.shopCardTextGuidelineStart = shopCardTextGuidelineStart;
    this.shopImageContainer = shopImageContainer;
    this.shopShowDetails = shopShowDetails;
    this.shopShowOnMap = shopShowOnMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the card is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the card root
    // instead of the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shop_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById casts its result to the declared type, so a view with a matching ID but
      // another class throws ClassCastException instead of reaching the missing-view path.
      id = R.id.button_favorite;
      MaterialButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.image_favorite;
      ImageView imageFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.noPaymentIv;
      ImageView noPaymentIv = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentIv == null) {
        break missingId;
      }

      id = R.id.shop_card_address;
      TextView shopCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopCardAddress == null) {
        break missingId;
      }

      id = R.id.shop_card_details;
      TextView shopCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (shopCardDetails == null) {
        break missingId;
      }

      id = R.id.shop_card_details_underline;
      View shopCardDetailsUnderline = ViewBindings.findChildViewById(rootView, id);
      if (shopCardDetailsUnderline == null) {
        break missingId;
      }

      id = R.id.shop_card_hours;
      TextView shopCardHours = ViewBindings.findChildViewById(rootView, id);
      if (shopCardHours == null) {
        break missingId;
      }

      // Root cast sits between lookups: a non-ConstraintLayout root throws ClassCastException only
      // after the first seven children were found.
      ConstraintLayout shopCardLayout = (ConstraintLayout) rootView;

      id = R.id.shop_card_logo;
      ImageView shopCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (shopCardLogo == null) {
        break missingId;
      }

      id = R.id.shop_card_name;
      TextView shopCardName = ViewBindings.findChildViewById(rootView, id);
      if (shopCardName == null) {
        break missingId;
      }

      // Guideline IDs are checked end before start for both pairs, which decides which one the
      // exception names when both are absent.
      id = R.id.shop_card_notification_guideline_end;
      Guideline shopCardNotificationGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (shopCardNotificationGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.shop_card_notification_guideline_start;
      Guideline shopCardNotificationGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (shopCardNotificationGuidelineStart == null) {
        break missingId;
      }

      id = R.id.shop_card_text_guideline_end;
      Guideline shopCardTextGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (shopCardTextGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.shop_card_text_guideline_start;
      Guideline shopCardTextGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (shopCardTextGuidelineStart == null) {
        break missingId;
      }

      id = R.id.shopImageContainer;
      CardView shopImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopImageContainer == null) {
        break missingId;
      }

      id = R.id.shop_show_details;
      View shopShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (shopShowDetails == null) {
        break missingId;
      }

      id = R.id.shop_show_on_map;
      View shopShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (shopShowOnMap == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several share a type, e.g. the
      // four Guidelines, so a swap would still compile.
      return new ViewShopListItemLayoutBinding((ConstraintLayout) rootView, buttonFavorite,
          imageFavorite, noPaymentIv, shopCardAddress, shopCardDetails, shopCardDetailsUnderline,
          shopCardHours, shopCardLayout, shopCardLogo, shopCardName,
          shopCardNotificationGuidelineEnd, shopCardNotificationGuidelineStart,
          shopCardTextGuidelineEnd, shopCardTextGuidelineStart, shopImageContainer,
          shopShowDetails, shopShowOnMap);
    }
    // id holds the last assigned ID, i.e. the lookup that failed; e.g. if shop_card_logo is
    // missing, the message carries a name ending in id/shop_card_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
