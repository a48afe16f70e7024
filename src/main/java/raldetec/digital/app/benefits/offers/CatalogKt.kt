/*
 * Draws a promotional catalogue card in Jetpack Compose. A white card with rounded corners holds a
 * ConstraintLayout, which places an optional picture with an optional overlay on that picture's
 * bottom-right corner. To the right of the picture go a caption and a title, an arrow sits at the
 * right edge, and a yellow tag is pinned to the top-right corner. All text comes from string
 * resources, and the colours and text styles come from the theme's composition locals. A preview
 * function renders the card with a different picture drawable.
 */
package raldetec.digital.app.benefits.offers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.compose.R
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTheme

/**
 * Passing null for either drawable drops its Image; the caption, title, arrow and tag are drawn
 * whatever the arguments.
 */
@Composable
fun Catalog(
    modifier: Modifier = Modifier,
    @DrawableRes background: Int? = R.drawable.img_dark_bg_android_default_welcome,
    @DrawableRes image: Int? = R.drawable.ic_page_corner
) {


    Card(
        modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = localTheme.current.colors.white
    ) {
        Box {

            ConstraintLayout(Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, bottom = 16.dp)) {
                // The overlay and both texts are linked to pic1, so their horizontal placement
                // follows the background Image.
                val (pic1, pic2, catalogue, catalogueName, arrow, tag) = createRefs()


                if (background != null) {
                    // The empty constraint block leaves this picture unconstrained, so it sits at
                    // the layout's top-start inside the 16dp start padding. FillBounds stretches
                    // the drawable to exactly 64 by 88dp, ignoring its aspect ratio.
                    Image(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .constrainAs(pic1) {
                            }
                            .width(64.dp)
                            .height(88.dp),
                        painter = painterResource(background),
                        contentDescription = "",
                        alignment = Alignment.CenterStart, contentScale = ContentScale.FillBounds
                    )
                }

                if (image != null) {
                    Image(
                        modifier = Modifier
                            .constrainAs(pic2) {
                                // Matching the overlay's bottom and end to pic1's puts it on the
                                // picture's bottom-right corner.
                                bottom.linkTo(pic1.bottom)
                                end.linkTo(pic1.end)
                            }, painter = painterResource(image), contentDescription = "",
                    )
                }

                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 20.dp)
                        .constrainAs(catalogue) {
                            // With no top link, the caption stays at the top, 20dp down. Its 24dp
                            // start padding leaves that gap after the picture.
                            start.linkTo(pic1.end)
                        },
                    text = stringResource(id = R.string.Offers_CatalogTitle),
                    style = localTheme.current.textStyles.caption1.copy(color = localColors().greyMedium)
                )

                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 8.dp)
                        .width(184.dp)

                        .constrainAs(catalogueName) {
                            // The fixed 184dp width makes a long title wrap, and the 8dp top
                            // padding spaces it below the caption.
                            start.linkTo(pic1.end)
                            top.linkTo(catalogue.bottom)
                        },
                    text = stringResource(id = R.string.Offers_CatalogDescription),
                    style = localTheme.current.textStyles.title1.copy(color = Color.Black)
                )

                Image(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 24.dp)
                        .constrainAs(arrow) {
                            // Linking both top and bottom to the parent centres the arrow
                            // vertically. Because the 16dp top padding is part of the centred box,
                            // the icon sits 8dp below the middle, and 24dp in from the right.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)

                        },
                    painter = painterResource(
                        R.drawable.ic_arrow_left
                    ), contentDescription = ""
                )

                // The parent layout pads only start and bottom, so this tag touches the card's
                // top-right edge. It is 32dp tall, and its width is the label plus 16dp on each
                // side.
                Box(
                    modifier = Modifier
                        .height(32.dp)
                        .background(color = localTheme.current.colors.raldetecYellow)
                        .shadow(
                            4.dp,
                            RectangleShape,
                            false,
                            localTheme.current.colors.raldetecYellow,
                            localTheme.current.colors.raldetecYellow
                        )
                        .constrainAs(tag) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        text = stringResource(id = R.string.Offers_Catalog_Tag_Neu),
                        style = localTheme.current.textStyles.h5.copy(color = Color.Black)
                    )
                }
            }
        }
    }
}

@Preview()
@Composable
fun ShowCatalog() {
    // Only the picture is replaced here, so the default overlay image is still drawn on its
    // corner.
    Catalog(background = R.drawable.ic_einkaufsliste)
}
