/*
 * Builds a binding over view_empty_state_loading_error_dark, whose FrameLayout root contains an
 * empty-state view bound through ViewEmptyStateLoadingErrorThemedBinding. The inflate overloads
 * inflate without attaching, attach to parent on request and finish with bind. bind reuses the
 * cast root as containerNoOffers, looks up R.id.empty_state_container and wraps it in the nested
 * binding. If the lookup returns null, it throws a NullPointerException naming that resource.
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
import raldetec.digital.app.themeTrinkgut.databinding.ViewEmptyStateLoadingErrorThemedBinding;

public final class ViewEmptyStateLoadingErrorDarkBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerNoOffers;

    /**
     * Filled by passing the view found under R.id.empty_state_container to the nested class's
     * bind, not by a typed lookup of its own.
     */
    @NonNull
    public final ViewEmptyStateLoadingErrorThemedBinding emptyStateContainer;

    public ViewEmptyStateLoadingErrorDarkBinding(@NonNull FrameLayout rootView,
                                                 @NonNull FrameLayout containerNoOffers,
                                                 @NonNull ViewEmptyStateLoadingErrorThemedBinding emptyStateContainer) {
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
    public static ViewEmptyStateLoadingErrorDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyStateLoadingErrorDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_state_loading_error_dark, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyStateLoadingErrorDarkBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout throws ClassCastException here, before any lookup runs.
        FrameLayout containerNoOffers = (FrameLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.empty_state_container;
            View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            // When the lookup is null, execution leaves the labelled block by reaching its end and
            // lands on the throw.
            if (emptyStateContainer != null) {
                ViewEmptyStateLoadingErrorThemedBinding emptyStateBinding = ViewEmptyStateLoadingErrorThemedBinding
                        .bind(emptyStateContainer);

                return new ViewEmptyStateLoadingErrorDarkBinding((FrameLayout) rootView, containerNoOffers,
                        emptyStateBinding);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
