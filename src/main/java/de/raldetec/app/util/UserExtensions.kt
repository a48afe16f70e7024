/*
 * Maps a user status to its badge drawable: bronze, silver and gold get their own image, and any
 * other status gets the placeholder.
 */
package de.raldetec.app.util

import androidx.annotation.DrawableRes
import de.raldetec.app.R
import de.raldetec.sdk.User

@DrawableRes
fun User.Status.logoId(): Int =
    when (this) {
        User.Status.BRONZE -> R.drawable.img_status_01_bronze
        User.Status.SILVER -> R.drawable.img_status_02_silber
        User.Status.GOLD -> R.drawable.img_status_03_gold
        else -> R.drawable.img_status_platzhalter
    }
