package de.raldetec.app.ui;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Interface to implement on scopes where you want to validate user inputs
 *
 * Must implement the view id based status display functionality
 * This is important to handle the different fragment id binding basics.
 */
public interface ValidationView {

    /**
     * Validator.check calls clear for an id before calling either showSuccess or showError for it.
     */
    void showSuccess(@IdRes int viewId);

    void showError(@IdRes int viewId, @Nullable String message);

    void clear(@IdRes int viewId);
}
