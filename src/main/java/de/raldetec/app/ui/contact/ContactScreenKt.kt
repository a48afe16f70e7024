/*
 * Compose UI for a contact screen, with a header bar above a white column holding a mail row and a
 * phone row. All user actions go to the Contact.ViewModel passed in: trackScreen when the screen
 * appears, and the close, mail and phone callbacks on taps. The brand checks isRaldetec and
 * isTrinkgut decide status bar handling, the header background, the close icon tint and an extra
 * top gap. The preview supplies a view model whose methods do nothing, so the layout renders
 * without real behaviour.
 */
package de.raldetec.app.ui.contact

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.app.R
import de.raldetec.util.isRaldetec
import de.raldetec.util.isTrinkgut
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.util.HeightSpacer

@Composable
fun ContactScreen(contactViewModel: Contact.ViewModel) {
    // The isRaldetec result is handed to the theme's status bar handling, so only that brand's
    // flag reaches it.
    HandleStatusBarTransparency(isRaldetec())

    // A Unit key starts the effect once when the screen enters composition and does not restart it
    // on recomposition, so trackScreen is not called on every redraw.
    LaunchedEffect(Unit) {
        contactViewModel.trackScreen()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("screen_Contact"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For Trinkgut the header is white to match the content column below; other brands keep it
        // transparent.
        HeaderBar(
            onCloseClicked = { contactViewModel.onCloseClicked() },
            backgroundColor = if (isTrinkgut()) Color.White else Color.Transparent
        )

        // Padding comes after background and fillMaxHeight, so the white fills the whole column
        // while the rows are inset 24dp from the start edge.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxHeight()
                .padding(start = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The extra top gap is added only for Raldetec.
            if(isRaldetec()) {
                HeightSpacer(32.dp)
            }

            // The rows appear in call order, mail above phone, and each ends with its own divider.
            ContactRow(
                onClicked = { contactViewModel.onMailClicked() },
                iconRes = R.drawable.ic_mail,
                textRes = R.string.Contact_Mail_Recipient
            )
            ContactRow(
                onClicked = { contactViewModel.onPhoneClicked() },
                iconRes = R.drawable.ic_telefon,
                textRes = R.string.Contact_Phone
            )

            Theme(ThemeData.Neutral()) {
            }
        }
    }
}

@Composable
@Preview
fun ContactScreenPreview() {
    // The anonymous object implements every view model method as a no-op, which is all the preview
    // needs to compose the screen.
    ContactScreen(
        object : Contact.ViewModel {
            override fun trackScreen() {}
            override fun onCloseClicked() {}
            override fun onMailClicked() {}
            override fun onPhoneClicked() {}
        }
    )
}

/**
 * The close icon sits at the top start and the claim image is centred in the same full-width box.
 * The background defaults to transparent unless a caller passes a colour.
 */
@Composable
fun HeaderBar(onCloseClicked: () -> Unit, backgroundColor: Color = Color.Transparent) {
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Because clickable comes before padding, the 16dp start inset is part of the tap
            // area. The tint is appBlack for Trinkgut, where the header is white, and white for
            // other brands.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .clickable { onCloseClicked() }
                    .padding(start = 16.dp),
                colorFilter = ColorFilter.tint(if (isTrinkgut()) localColors().appBlack else localColors().white)
            )

            Image(
                painter = painterResource(R.drawable.img_header_claim),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }

        Theme(ThemeData.Primary()) {
        }
    }
}

@Composable
fun ContactRow(onClicked: () -> Unit, @DrawableRes iconRes: Int, @StringRes textRes: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because clickable comes before padding, the whole row, including its 24dp top and bottom
        // padding, responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClicked() }
                .padding(top = 24.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = localColors().greyLight
            )

            Text(
                text = stringResource(textRes),
                modifier = Modifier.padding(start = 24.dp),
                style = localTextStyles().title1
            )
        }
        // The divider sits outside the clickable Row, so tapping it does not call onClicked.
        Divider()
    }
}
