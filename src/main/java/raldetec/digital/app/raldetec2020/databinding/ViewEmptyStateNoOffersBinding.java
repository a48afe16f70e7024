/*
 * Provides typed access to view_empty_state_no_offers: the FrameLayout root, also exposed as
 * containerNoOffers, and the nested ViewEmptyStateNoOffersThemedBinding for the view under
 * R.id.empty_state_container. The inflate overloads inflate detached, attach to parent on request
 * and delegate to bind. bind fails with a NullPointerException naming the resource if that
 * container ID is absent.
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
import raldetec.digital.app.themeTrinkgut.databinding.ViewEmptyStateNoOffersThemedBinding;

public final class ViewEmptyStateNoOffersBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerNoOffers;

    @NonNull
    public final ViewEmptyStateNoOffersThemedBinding emptyStateContainer;

    public ViewEmptyStateNoOffersBinding(@NonNull FrameLayout rootView,
                                         @NonNull FrameLayout containerNoOffers,
                                         @NonNull ViewEmptyStateNoOffersThemedBinding emptyStateContainer) {
        this.rootView = rootView;
        this.containerNoOffers = containerNoOffers;
        this.emptyStateContainer = emptyStateContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyStateNoOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyStateNoOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the inflated view rather
        // than parent.
        View root = inflater.inflate(R.layout.view_empty_state_no_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyStateNoOffersBinding bind(@NonNull View rootView) {
        // The root is cast up front; a root of a different type raises ClassCastException before
        // the lookup.
        FrameLayout containerNoOffers = (FrameLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.empty_state_container;
            View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            // The nested binding is created only after the lookup succeeds, so this call never
            // hands it null.
            if (emptyStateContainer != null) {
                ViewEmptyStateNoOffersThemedBinding emptyStateBinding = ViewEmptyStateNoOffersThemedBinding
                        .bind(emptyStateContainer);

                return new ViewEmptyStateNoOffersBinding((FrameLayout) rootView, containerNoOffers,
                        emptyStateBinding);
            }
        }
        // At this point id is R.id.empty_state_container, the single ID this bind checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
