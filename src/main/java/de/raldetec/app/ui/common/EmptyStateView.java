/*
 * Reusable empty- or error-state panel. It inflates a layout holding an icon, body text, an action
 * button and a headline, and showEmptyState fills them from an EmptyStateContainer, hiding each
 * part whose value is missing or zero. The button either runs the container's own click listener
 * or calls a reload listener. In both cases the injected ErrorDataSource's errors are cleared
 * first.
 */
package de.raldetec.app.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.EmptyStateContainer;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Inject;

public class EmptyStateView extends FrameLayout {
    @Inject
    ErrorDataSource errorDataSource;
    public final ImageView iconView;
    public final TextView contentTextView;
    public final Button retryButton;
    public final TextView headlineView;

    public EmptyStateView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs,
                          @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection happens before inflation; getLayoutId is overridable and is called here during
        // construction.
        BaseApplication.getDataComponent().inject(this);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        // A subclass layout without one of these ids leaves that field null; only iconView is
        // null-checked in showEmptyState.
        iconView = findViewById(R.id.icon);
        contentTextView = findViewById(R.id.content_text);
        retryButton = findViewById(R.id.btn_retry);
        headlineView = findViewById(R.id.emptyStateHeadline);
    }

    /**
     * Errors are cleared before the action runs, so a retry starts from an empty error state.
     */
    public final void onActionClicked(EmptyStateContainer container, View view) {
        errorDataSource.clearErrors();
        container.getButtonClickListener().onButtonClicked();
    }

    public final void onReloadClicked(OnReloadListener listener, View view) {
        errorDataSource.clearErrors();
        listener.onReload();
    }

    @LayoutRes
    public int getLayoutId() {
        return R.layout.view_empty_state;
    }

    public void showEmptyState(final EmptyStateContainer container,
                               @Nullable OnReloadListener listener) {
        if (iconView != null) {
            // An icon id of 0 means no icon and hides the image.
            if (container.getIconId() != 0) {
                iconView.setImageResource(container.getIconId());
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }

            // A single colour resource tints both the icon and the body text.
            if(container.getColorResID() != null) {
                iconView.setColorFilter(ContextCompat.getColor(getContext(), container.getColorResID()));
            }
        }
        if (!TextUtils.isEmpty(container.getContentText())) {
            contentTextView.setText(container.getContentText());
            if(container.getColorResID() != null) {
                contentTextView.setTextColor(ContextCompat.getColor(getContext(), container.getColorResID()));
            }
            contentTextView.setVisibility(VISIBLE);
        } else {
            contentTextView.setVisibility(GONE);
        }
        // The button appears only if a reload listener was passed and the label is non-empty. A
        // null listener hides it even when the container has its own click listener.
        if (listener != null && !TextUtils.isEmpty(container.getBtnLabel())) {
            retryButton.setText(container.getBtnLabel());
            // The container's click listener takes precedence over the reload listener.
            if(container.getButtonClickListener() != null) {
                retryButton.setOnClickListener(view -> onActionClicked(container, view));
            } else {
                retryButton.setOnClickListener(view -> onReloadClicked(listener, view));
            }
            retryButton.setVisibility(VISIBLE);
        } else {
            retryButton.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(container.getHeadline())) {
            headlineView.setVisibility(VISIBLE);
            headlineView.setText(container.getHeadline());
        } else {
            headlineView.setVisibility(GONE);
        }
    }



    public interface OnReloadListener {
        void onReload();
    }
}
