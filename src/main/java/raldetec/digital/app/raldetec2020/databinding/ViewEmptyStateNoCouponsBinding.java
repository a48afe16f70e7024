/*
 * Binds view_empty_state_no_coupons, a FrameLayout root with an empty-state view beneath it that
 * ViewEmptyStateNoCouponsThemedBinding takes over. inflate produces the root unattached, attaches
 * it to parent when requested and calls bind. bind casts the root, locates
 * R.id.empty_state_container and wraps it in the nested binding. It throws a NullPointerException
 * with the resource name when that view is missing.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.themeTrinkgut.databinding.ViewEmptyStateNoCouponsThemedBinding;

public final class ViewEmptyStateNoCouponsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout containerEmptyStateNoCoupons;

    @NonNull
    public final ViewEmptyStateNoCouponsThemedBinding emptyStateContainer;

    public ViewEmptyStateNoCouponsBinding(@NonNull FrameLayout rootView,
                                          @NonNull FrameLayout containerEmptyStateNoCoupons,
                                          @NonNull ViewEmptyStateNoCouponsThemedBinding emptyStateContainer) {
        this.rootView = rootView;
        this.containerEmptyStateNoCoupons = containerEmptyStateNoCoupons;
        this.emptyStateContainer = emptyStateContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyStateNoCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyStateNoCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_state_no_coupons, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyStateNoCouponsBinding bind(@NonNull View rootView) {
        // Casting first means a root of the wrong type fails with ClassCastException before the
        // child lookup.
        FrameLayout containerNoOffers = (FrameLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.empty_state_container;
            View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContainer != null) {
                // Exceptions from the nested bind are not caught and reach the caller directly.
                ViewEmptyStateNoCouponsThemedBinding emptyStateBinding = ViewEmptyStateNoCouponsThemedBinding
                        .bind(emptyStateContainer);

                return new ViewEmptyStateNoCouponsBinding((FrameLayout) rootView, containerNoOffers,
                        emptyStateBinding);
            }
        }
        // Only reached when findChildViewById returned null, which ends the labelled block without
        // a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
