/*
 * Binds the viewholder_style_text layout, exposing its FrameLayout root and the style text
 * container. The inflate overloads always inflate detached and then hand the view to bind. bind
 * throws if the container is absent.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

/**
 * Binding for viewholder_style_text: a FrameLayout root holding the container the styled text view
 * is added to.
 */
public final class ViewholderStyleTextBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout styleTextContainer;

    /**
     * The constructor does no checks. bind is the path that verifies the container exists.
     */
    public ViewholderStyleTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout styleTextContainer) {
        this.rootView = rootView;
        this.styleTextContainer = styleTextContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderStyleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderStyleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added afterwards. When attachToParent is
        // true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.viewholder_style_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderStyleTextBinding bind(@NonNull View rootView) {
        int id;
        // When the lookup fails, breaking out of this labeled block skips the return and falls
        // through to the error path below.
        missingId: {
            id = R.id.style_text_container;
            FrameLayout styleTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (styleTextContainer == null) {
                break missingId;
            }
            // If rootView is not a FrameLayout, this cast throws a ClassCastException.
            return new ViewholderStyleTextBinding((FrameLayout) rootView, styleTextContainer);
        }
        // The message names the missing view by its resource name, for example one ending in
        // "id/style_text_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
