package de.raldetec.app.ui;

import androidx.annotation.IdRes;

/**
 * Base validator
 *
 * This class defines the global validation structure.
 */
public abstract class Validator {

    public final ValidationView view;

    public Validator(ValidationView view) {
        this.view = view;
    }

    /**
     * Method to delegate validation control.
     *
     * Use this method from the calling scope (e.g. fragment) to trigger a validation by calling the overwritten
     * <code>validate</code> method.
     *
     * This method delegates the user feedback when a message is given.
     *
     * @param viewIds Variable id param to check multiple views
     * @return True if there are any errors, false if there are no errors.
     */
    public boolean check(@IdRes int... viewIds) {

        // Every id is checked even after an error, so all fields get feedback in one pass. An
        // empty argument list returns false.
        boolean hasErrors = false;
        for (@IdRes int viewId : viewIds) {
            // Clearing first keeps earlier feedback from lingering.
            view.clear(viewId);
            String errorMessage = validate(viewId);
            // Any non-null message, even an empty one, counts as an error. Only null means the
            // input is valid.
            if (errorMessage != null) {
                view.showError(viewId, errorMessage);
                hasErrors = true;
            } else {
                view.showSuccess(viewId);
            }
        }
        return hasErrors;
    }

    /**
     * Method to overwrite in the implementing validator class.
     *
     * Use this method to implement the error message generation.
     *
     * @param viewId id of the view that is currently checked
     * @return The message that should be displayed to the user or null, if there was no problem.
     */
    public abstract String validate(@IdRes int viewId);

    /**
     * Clear the validation feedback of a view.
     *
     * @param viewId The view id to clear the validation feedback.
     */
    public void clear(@IdRes int viewId) {
        view.clear(viewId);
    }
}
