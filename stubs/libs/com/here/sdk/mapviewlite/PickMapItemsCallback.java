// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

import androidx.annotation.Nullable;

public interface PickMapItemsCallback {
    void onMapItemsPicked(@Nullable PickMapItemsResult result);
}
