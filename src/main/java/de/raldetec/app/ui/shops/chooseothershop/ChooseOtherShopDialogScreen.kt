/*
 * Hosts the choose-other-shop dialog: a full-size ConstraintLayout holds an elevated, rectangular
 * Card pinned to the parent's bottom. ChooseOtherShopDialogScreenContent builds the Card's body
 * using the outer layout's scope and references. A preview composable feeds the screen fixed
 * sample state and no-op click handlers.
 */
package de.raldetec.app.ui.shops.chooseothershop

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Preview(showBackground = true)
@Composable
fun ChooseOtherShopDialogPreview() {
    // Anonymous view model whose state is created through remember. It passes 0 and 1 as the
    // before- and after-decimal distance parts.
    val viewModel: ChooseOtherShop.ViewModel = object : ChooseOtherShop.ViewModel {
        override val shopName: MutableState<String> = remember { mutableStateOf("Sample Market") }
        override val shopAddress: MutableState<String> = remember { mutableStateOf("Example Street 1") }
        override val distanceBeforeDecimal: MutableState<Int> = remember { mutableStateOf(0) }
        override val distanceAfterDecimal: MutableState<Int> = remember { mutableStateOf(1) }
    }
    val listener: ChooseOtherShopDialog.OnClickListener = object : ChooseOtherShopDialog.OnClickListener {
        override fun onKeepShopClicked() {}
        override fun onChangeShop() {}
    }
    ChooseOtherShopDialogScreen(viewModel, listener)
}

@Composable
fun ChooseOtherShopDialogScreen(viewModel: ChooseOtherShop.ViewModel, listener: ChooseOtherShopDialog.OnClickListener?) {
    val systemUiController = rememberSystemUiController()
    // Keyed on Unit, so the transparent status bar color is set once when the screen enters
    // composition, not on every recomposition. Nothing here restores the previous color.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(Color.Transparent)
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .testTag("screen_Geofencing"),
    ) {
        // Three references from the outer scope: contentRef places the Card, while headerRef and
        // badgeRef go to the content for its column and badge.
        val (headerRef, badgeRef, contentRef) = createRefs()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(contentRef, BottomToParentBottomConstraint),
            shape = RectangleShape,
            elevation = 8.dp,
        ) {
            // The Card's content lambda has no receiver, so this still refers to the outer
            // ConstraintLayoutScope, which the content needs to call constrainAs with headerRef
            // and badgeRef.
            ChooseOtherShopDialogScreenContent(this, headerRef, badgeRef, viewModel, listener).content()
        }
    }
}
