/*
 * Wraps the news_detail_image layout, whose root is itself a LoadingImageView, so nothing beneath
 * it is looked up. inflate builds the view unattached, adds it to parent only when attachToParent
 * is true, and hands it to bind, which null-checks and casts the root.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.raldetec.app.ui.widget.LoadingImageView;

import raldetec.digital.app.raldetec2020.R;

public final class NewsDetailImageBinding implements ViewBinding {
    @NonNull
    public final LoadingImageView rootView;

    public NewsDetailImageBinding(@NonNull LoadingImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LoadingImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_detail_image, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDetailImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view's root is not a LoadingImageView.
        return new NewsDetailImageBinding((LoadingImageView) rootView);
    }
}
