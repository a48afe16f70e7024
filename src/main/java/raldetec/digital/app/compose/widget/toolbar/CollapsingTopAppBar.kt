/*
 * Builds a full-width top bar as a Box that stacks two children at its top-start corner: a back
 * IconButton, then a MotionLayoutHeader that receives the title, text alignment and scrollable
 * body. Later Box children draw over earlier ones, so the header is painted above the button.
 */
package raldetec.digital.app.compose.widget.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import raldetec.digital.app.compose.R
import raldetec.digital.theme.localColors

@Composable
fun CollapsingToolbar(
  title: String,
  modifier: Modifier = Modifier,
  @DrawableRes icon: Int = R.drawable.ic_menu_back,
  textAlign: TextAlign = TextAlign.Start,
  onBackClick: () -> Unit = {},
  scrollableContent: @Composable () -> Unit,
) {

  // The 5dp top padding shifts both stacked children down.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .padding(top = 5.dp),
    contentAlignment = Alignment.TopStart
  ) {

    IconButton(
      onClick = onBackClick,
      modifier = Modifier.padding(start = 4.dp),
      enabled = true
    ) {
      // Tint comes from the theme's localColors instead of the default content color.
      Icon(
        painter = painterResource(icon),
        contentDescription = "",
        tint = localColors().collapsingToolbarIconColor
      )
    }

    MotionLayoutHeader(
      title = title,
      textAlign = textAlign,
      scrollableBody = scrollableContent,
    )
  }
}

@Preview(showBackground = true)
@Composable
fun CollapsingToolbarPreview() {

  // Uses the default back icon and start alignment, with sample list content.
  CollapsingToolbar(title = "Title") {
    PreviewLazyContent()
  }
}
