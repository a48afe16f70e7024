/*
 * Draws a horizontal divider for a SeparatorData item. EMPTY draws nothing, DOUBLE_LINE draws two
 * 2dp grey lines, and any other type draws one.
 */
package raldetec.digital.receipts.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import raldetec.digital.theme.ThemeColors

/**
 * topPadding is applied after the white background, so the space it adds above the line is also
 * white.
 */
@Composable
fun Separator(item: SeparatorData, topPadding: Dp = 0.dp) {
    val colors = ThemeColors()
    // EMPTY emits no layout at all, so it takes zero height and topPadding is ignored.
    if (item.type != SeparatorData.Type.EMPTY) {
        Column(
            modifier = Modifier
                .background(colors.white)
                .padding(top = topPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier
                    .background(colors.greyWhite)
                    .fillMaxWidth()
                    .height(2.dp),
            )

            // The padding comes before the background, so the 3dp gap stays white. Total height is
            // 2 + 3 + 2 = 7dp plus topPadding.
            if (item.type == SeparatorData.Type.DOUBLE_LINE) {
                Spacer(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .background(colors.greyWhite)
                        .fillMaxWidth()
                        .height(2.dp),
                )
            }
        }
    }
}
