/*
 * View contract that adds one switch for showing or hiding a loading state.
 */
package de.raldetec.app.ui.common.mvp.view;

import de.raldetec.ui.MvPView;

public interface MvPLoadingView  extends MvPView {

    void setIsLoading(boolean loading);

}
