/*
 * Holds string resource ids for an error's title, optional subline and button, plus its click
 * action.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.annotation.StringRes

class PaybackErrorViewModel(
    @StringRes val title: Int,
    @StringRes val subline: Int?,
    @StringRes val buttonText: Int?,
    val onClick: () -> Unit
)
