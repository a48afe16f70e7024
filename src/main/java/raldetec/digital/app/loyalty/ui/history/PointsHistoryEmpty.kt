/*
 * Shows the empty state of the points history: a full-size background image pinned to the bottom
 * end, with an info card laid over it at the top start. The outer box carries the test tag so UI
 * tests can find this view, and a preview renders it inside the app theme.
 */
package raldetec.digital.app.loyalty.ui.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import raldetec.digital.app.compose.R
import raldetec.digital.app.compose.widget.InfoCard
import raldetec.digital.theme.Theme

/**
 * The caller's modifier goes only to the outer Box, so size and placement set by the parent apply
 * to the whole view.
 */
@Composable
internal fun PointsHistoryEmpty(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.testTag(PointsHistoryEmptyTestTags.TAG_POINTS_HISTORY_EMPTY_VIEW),
        contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.None draws the drawable at its own size without scaling, so when it is
        // larger than the box, BottomEnd alignment decides which part shows.
        Image(
            painter = painterResource(id = R.drawable.img_dark_bg_android_emptystates_emptystates_04),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 4.dp),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.None
        )

        // Box draws its children in order, so this card sits on top of the image; its subtitle
        // colour comes from the loyalty module's resources, while the strings come from the
        // compose module.
        InfoCard(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            titleText = stringResource(id = R.string.PointsHistory_EmptyState_Title),
            subtitleText = stringResource(id = R.string.PointsHistory_EmptyState_Description),
            subtitleColor = colorResource(raldetec.digital.app.loyalty.R.color.white),
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun PointsHistoryEmptyPreview() {
    // Wrapping in Theme gives the preview the same theme values the screen uses.
    Theme {
        PointsHistoryEmpty()
    }
}
