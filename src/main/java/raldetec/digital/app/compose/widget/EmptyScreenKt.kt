/*
 * Shows a full-screen empty state: a themed Box that layers an optional background image beneath a
 * collapsing toolbar, whose scrollable content is an info card with a title, a message and an
 * optional icon. Callers supply the texts, the icons, whether the image shows and the back-click
 * handler. The card's text colours depend on isTrinkgut().
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.statusBarsPadding

import de.raldetec.util.isTrinkgut

import raldetec.digital.app.compose.R
import raldetec.digital.app.compose.widget.toolbar.CollapsingToolbar
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors

/**
 * The preview passes showImage as false, so it renders only the toolbar and the info card, without
 * the background image.
 */
@Preview(showBackground = true)
@Composable

fun EmptyScreenPreview(){
    EmptyScreen(
        topbarTitle = "Topbar Title",
        title = "Empty Screen Title",
        message = "Empty screen message",
        backIcon = R.drawable.ic_arrow_back,
        infoIcon = R.drawable.ic_attention,
        showImage = false,
        onBackNavigationClicked = { })
}

/**
 * The message defaults to an empty string, and infoIcon defaults to the attention drawable;
 * passing null for infoIcon leaves the card without an icon.
 */
@Composable
fun EmptyScreen(
    topbarTitle: String,
    title: String,
    message: String? = "",
    infoIcon: Int? = R.drawable.ic_attention,
    backIcon: Int = R.drawable.ic_arrow_back,
    showImage: Boolean,
    onBackNavigationClicked: () -> Unit
) {
    // The toolbar background read from localColors() below is resolved inside this primary theme
    // scope.
    Theme(ThemeData.Primary()) {

        HandleStatusBarTransparency()

        // Box draws its children in order, so the image comes first and sits behind the toolbar
        // and card.
        Box(modifier = Modifier, Alignment.TopStart) {

            if (showImage) {
                // ContentScale.None keeps the drawable at its intrinsic size, anchored bottom-end,
                // below the same top padding dimension the card uses.
                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = dimensionResource(id = R.dimen.TopPadding_Error_Screen)),
                    painter = painterResource(R.drawable.img_dark_bg_android_emptystates_emptystates_05),
                    contentDescription = "",
                    alignment = Alignment.BottomEnd,
                    contentScale = ContentScale.None,
                )
            }
            // statusBarsPadding keeps the toolbar below the status bar, and tapping the back icon
            // calls onBackNavigationClicked.
            CollapsingToolbar(
                title = topbarTitle,
                modifier = Modifier
                    .statusBarsPadding()
                    .background(color = localColors().receiptsOverviewScreenBg),
                icon = backIcon,
                onBackClick = onBackNavigationClicked,
                scrollableContent = {
                    InfoCard(
                        modifier = Modifier.padding(24.dp, dimensionResource(id = R.dimen.TopPadding_Error_Screen), 24.dp, 24.dp),
                        titleText = title,
                        subtitleText = message,
                        icon = infoIcon?.let {
                            // This runs only when infoIcon is non-null; title and subtitle share
                            // one colour resource chosen by isTrinkgut().
                            infoCardIcon(
                                iconRes = infoIcon
                            )
                        },
                        subtitleColor = colorResource(if(isTrinkgut()) R.color.colorOnPrimaryBackground else R.color.card_primary_bg_gradient_start_color),
                        titleColor = colorResource(if(isTrinkgut()) R.color.colorOnPrimaryBackground else R.color.card_primary_bg_gradient_start_color),
                    )
                }
            )
        }
    }
}
