/*
 * Binds the shop list row layout, whose root view is itself a ShopListItemView. inflate loads
 * R.layout.viewholder_shop, and bind casts that root and stores the same object as both rootView
 * and shopCardLayout.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.shop.search.R;
import raldetec.digital.shopsearch.ui.common.ShopListItemView;

public final class ViewholderShopBinding implements ViewBinding {
    public final ShopListItemView rootView;

    @NonNull
    public final ShopListItemView shopCardLayout;

    public ViewholderShopBinding(ShopListItemView rootView, ShopListItemView shopCardLayout) {
        this.rootView = rootView;
        this.shopCardLayout = shopCardLayout;
    }

    @NonNull
    @Override
    public ShopListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and added only when requested. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.viewholder_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderShopBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // the root view itself is the shop card
        ShopListItemView shopCardLayout = (ShopListItemView) rootView;
        return new ViewholderShopBinding(shopCardLayout, shopCardLayout);
    }
}
