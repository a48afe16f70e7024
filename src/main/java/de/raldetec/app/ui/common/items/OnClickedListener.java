/*
 * Callback that receives the Android id resource of the clicked element, as marked by @IdRes.
 */
package de.raldetec.app.ui.common.items;

import androidx.annotation.IdRes;

public interface OnClickedListener {

    void onClicked(@IdRes int id);
}
