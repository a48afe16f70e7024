package de.raldetec.app.ui.common.mvp;

/**
 * Should be implemented by any {@link de.raldetec.ui.MvPView} which might want's to display an "error"
 * for none selected shops.
 */
public interface NoShopSelectedView {
    
    /**
     * Shows that no shop has been selected and that the user should select one, prior to continuing
     * with the ViewModels respective functionality.
     */
    void showNoShopSelected();
}
