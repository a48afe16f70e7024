/*
 * Wraps the news_detail_text layout, which is a single TextView root with no children looked up.
 * The inflate overloads inflate detached, attach to parent on request and pass the view to bind.
 * bind rejects null with a NullPointerException naming rootView and then casts.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.app.raldetec2020.R;

public final class NewsDetailTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public NewsDetailTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDetailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from parent without attaching
        // it, so the returned view is the inflated TextView itself.
        View root = inflater.inflate(R.layout.news_detail_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDetailTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView makes this cast fail with ClassCastException.
        return new NewsDetailTextBinding((TextView) rootView);
    }
}
