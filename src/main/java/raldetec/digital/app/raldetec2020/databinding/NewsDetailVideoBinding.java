/*
 * Gives typed access to the news_detail_video layout: a ConstraintLayout root holding an image, an
 * overlay view and a play icon. Both inflate overloads build the tree unattached, attach it on
 * request and pass the root to bind. bind casts the root first, then finds the three children in
 * order. It stops at the first missing one and throws a NullPointerException with that view's
 * resource name.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.ui.widget.LoadingImageView;

import raldetec.digital.app.raldetec2020.R;

public final class NewsDetailVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind stores the cast root in both fields.
     */
    @NonNull
    public final ConstraintLayout newsDetailVideoContainer;

    @NonNull
    public final LoadingImageView newsDetailVideoImage;

    /**
     * Held as a plain View, so a view of any type with this ID satisfies bind.
     */
    @NonNull
    public final View newsDetailVideoOverlay;

    @NonNull
    public final ImageView newsDetailVideoPlay;

    public NewsDetailVideoBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout newsDetailVideoContainer,
                                  @NonNull LoadingImageView newsDetailVideoImage,
                                  @NonNull View newsDetailVideoOverlay,
                                  @NonNull ImageView newsDetailVideoPlay) {
        this.rootView = rootView;
        this.newsDetailVideoContainer = newsDetailVideoContainer;
        this.newsDetailVideoImage = newsDetailVideoImage;
        this.newsDetailVideoOverlay = newsDetailVideoOverlay;
        this.newsDetailVideoPlay = newsDetailVideoPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_detail_video, parent, false);
        if (attachToParent) {
            // With attachToParent true and no parent, addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDetailVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast happens before any lookup, so a root of the wrong type fails with
            // ClassCastException even when every child ID is present.
            ConstraintLayout newsDetailVideoContainer = (ConstraintLayout) rootView;

            id = R.id.newsDetailVideoImage;
            LoadingImageView newsDetailVideoImage = ViewBindings.findChildViewById(rootView, id);
            if (newsDetailVideoImage == null) {
                break missingId;
            }

            id = R.id.newsDetailVideoOverlay;
            View newsDetailVideoOverlay = ViewBindings.findChildViewById(rootView, id);
            if (newsDetailVideoOverlay == null) {
                break missingId;
            }

            id = R.id.newsDetailVideoPlay;
            ImageView newsDetailVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (newsDetailVideoPlay == null) {
                break missingId;
            }

            return new NewsDetailVideoBinding((ConstraintLayout) rootView, newsDetailVideoContainer,
                    newsDetailVideoImage, newsDetailVideoOverlay, newsDetailVideoPlay);
        }
        // id holds whichever of the three IDs failed. For example, it is
        // R.id.newsDetailVideoOverlay when the image was found but the overlay was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
