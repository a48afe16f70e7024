/*
 * Resolves the logo Uri for a shop id and hands it to a Callback.
 */
package de.raldetec.app.data.image.source;

import android.net.Uri;

import de.raldetec.sdk.Callback;

public interface ImageUriProvider {
    void resolveShopLogoUri(int shopId, Callback<Uri> callback);
}
