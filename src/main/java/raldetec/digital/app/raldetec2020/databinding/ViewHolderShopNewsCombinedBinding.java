/*
 * Wraps the combined shop news layout, a LinearLayout root with two included sub-layouts: a
 * divider and a promotion code button. bind finds each include by id and passes it to the bind
 * method of that layout's own binding, so the result holds two nested bindings. The first include
 * that cannot be found ends binding with a NullPointerException naming its id. Failures inside a
 * nested bind surface from that nested class instead.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.databinding.ViewholderDividerBinding;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderShopNewsCombinedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ViewholderDividerBinding heightspaceInclude;

  @NonNull
  public final ViewHolderPromotionCodeButtonBinding promotionCodeInclude;

  /**
   * containerLayout and rootView receive the same root view from bind.
   */
  public ViewHolderShopNewsCombinedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ViewholderDividerBinding heightspaceInclude,
      @NonNull ViewHolderPromotionCodeButtonBinding promotionCodeInclude) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.heightspaceInclude = heightspaceInclude;
    this.promotionCodeInclude = promotionCodeInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShopNewsCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShopNewsCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_shop_news_combined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShopNewsCombinedBinding bind(@NonNull View rootView) {
    // The root doubles as containerLayout and is cast before any lookup, so a root that is not a
    // LinearLayout fails with a ClassCastException before the id checks run.
    LinearLayout containerLayout = (LinearLayout) rootView;
    View heightspaceInclude;
    int id;
    missingId: {
      id = R.id.heightspaceInclude;
      heightspaceInclude = ViewBindings.findChildViewById(rootView, id);
      if (heightspaceInclude == null) {
        break missingId;
      }
      // This method only checks that the include is present; the divider binding's bind resolves
      // the views inside it.
      ViewholderDividerBinding binding_heightspaceInclude = ViewholderDividerBinding.bind(heightspaceInclude);

      View promotionCodeInclude;
      id = R.id.promotionCodeInclude;
      promotionCodeInclude = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeInclude == null) {
        break missingId;
      }
      // Binding runs in order, so the divider binding is already built when a failure here
      // discards it.
      ViewHolderPromotionCodeButtonBinding binding_promotionCodeInclude = ViewHolderPromotionCodeButtonBinding.bind(promotionCodeInclude);

      return new ViewHolderShopNewsCombinedBinding((LinearLayout) rootView, containerLayout,
          binding_heightspaceInclude, binding_promotionCodeInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
