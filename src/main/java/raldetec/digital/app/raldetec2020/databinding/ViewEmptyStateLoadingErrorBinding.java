/*
 * Binds the view_empty_state_loading_error layout: a FrameLayout root and, beneath it, an
 * empty-state view that is handed on to ViewEmptyStateLoadingErrorLightThemedBinding. inflate
 * creates the root unattached, adds it to parent if asked and calls bind. bind casts the root,
 * finds the container by ID and binds it with the nested binding class. It throws a
 * NullPointerException with the container's resource name when the ID is not found.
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
import raldetec.digital.app.themeTrinkgut.databinding.ViewEmptyStateLoadingErrorLightThemedBinding;

public final class ViewEmptyStateLoadingErrorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerNoOffers;

    /**
     * A nested binding rather than a view, built by passing the view found under
     * R.id.empty_state_container to that class's bind.
     */
    @NonNull
    public final ViewEmptyStateLoadingErrorLightThemedBinding emptyStateContainer;

    public ViewEmptyStateLoadingErrorBinding(@NonNull FrameLayout rootView,
                                             @NonNull FrameLayout containerNoOffers,
                                             @NonNull ViewEmptyStateLoadingErrorLightThemedBinding emptyStateContainer) {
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
    public static ViewEmptyStateLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyStateLoadingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_state_loading_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyStateLoadingErrorBinding bind(@NonNull View rootView) {
        // Cast before the lookup, so a root that is not a FrameLayout fails first with
        // ClassCastException; the same object also serves as containerNoOffers.
        FrameLayout containerNoOffers = (FrameLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.empty_state_container;
            View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            // On a null lookup the block ends without an explicit break, and control falls through
            // to the throw below.
            if (emptyStateContainer != null) {
                // No exception from the nested bind is caught here; each one reaches the caller.
                ViewEmptyStateLoadingErrorLightThemedBinding emptyStateBinding = ViewEmptyStateLoadingErrorLightThemedBinding
                        .bind(emptyStateContainer);

                return new ViewEmptyStateLoadingErrorBinding((FrameLayout) rootView, containerNoOffers,
                        emptyStateBinding);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
