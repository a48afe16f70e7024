package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import raldetec.digital.app.compose.R

/**
 * The icon is enlarged to 64.dp and the content is centered. The login button's click does
 * nothing.
 */
val InfoCardVoucherLambda: @Composable () -> Unit = {
   InfoCard(title = "Werden Sie zum \nJäger und Sammler!", subtitle = "Genuss+ Punkte sammeln", icon = infoCardIcon(iconResId = R.drawable.img_dark_gutscheine, iconSize = 64.dp), centered = true, firstButtonData = InfoCardButtonData(titleId = R.string.Login_Title) { })
}
