/*
 * Error callbacks with one overload for network failures and one for gift-certificate failures,
 * chosen by the exception's static type.
 */
package de.raldetec.app.ui.common.mvp.view;

import de.raldetec.data.rest.GiftCertificateException;
import de.raldetec.data.rest.NetworkException;

public interface MvPOfflineView {

    void onErrorOccurred(NetworkException e);

    void onErrorOccurred(GiftCertificateException e);

}
