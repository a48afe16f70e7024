/*
 * Presents a brand-lottery coupon as a benefit card with a fixed logo header and local hero image,
 * and no tags or shopping-list button. The card content comes from the coupon title and an
 * optional remote validity date. A participate button is marked activatable. The two constructor
 * callbacks carry clicks out: a card click passes the coupon, and an activation click passes this
 * view model. Content and activation colors are both read from the theme's brand-lottery scheme
 * during composition.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import de.raldetec.sdk.Coupon
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.data.getValidUntilTextFromDate
import raldetec.digital.theme.BenefitColorScheme
import raldetec.digital.theme.localColors
import java.util.Date
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaInstant

open class BrandLotteryCouponViewModel(
    val coupon: Coupon,
    final override val shouldAnimate: Boolean = false,
    private val onClickListener: (Coupon) -> Unit = { _ -> },
    private val onActivateClickListener: (BenefitViewModel) -> Unit = { _ -> },
    private val remoteValidity: LocalDateTime? = null,
) : BaseBenefitViewModel<Coupon>(coupon) {

    // For example, a coupon with id 42 gets the key "coupon-42".
    override val uniqueKey: String = "coupon-${coupon.id}"

    override val headerViewModel: HeaderViewModel? =
        HeaderViewModel.Image(
            resourceId = R.drawable.img_logo
        )

    override val tagsViewModel: TagsViewModel? = null
    override val shoppingListButtonViewModel: ShoppingListButtonViewModel? = null

    override val heroViewModel: HeroViewModel =
        HeroViewModel.LocalImage(
            imageRes = R.drawable.promotion_brand_lottery_hero
        )

    override val contentViewModel: ContentViewModel = ContentViewModel(
        validityText = @Composable {
            val context = LocalContext.current
            // The remote date has no zone, so it is read in the device's current time zone.
            // Without a remote validity the elvis below yields empty text.
            val validity = remoteValidity?.toInstant(TimeZone.currentSystemDefault())
            validity?.let {
                // The helper takes a java.util.Date, so the kotlinx instant is converted through a
                // Java Instant first.
                context.getValidUntilTextFromDate(Date.from(it.toJavaInstant()), isPromotionCoupon = true)
            } ?: ""
        },
        title = @Composable {
            buildAnnotatedString {
                append(coupon.title)
            }
        },
        headline = @Composable {
            LocalContext.current.getString(R.string.Benefits_Genuss_Coupon_BrandLottery_Caption)
        },
        contentColorScheme = @Composable {
            colorScheme().contentScheme
        },
        customContent = true
    )

    override suspend fun onBenefitClick() {
        onClickListener.invoke(coupon)
    }

    // The button is activatable now and not in the future, while its enabled state follows
    // benefit.enabled.
    override val activationViewModel: ActivationViewModel? = ActivationViewModel(
        benefit = coupon,
        isActivatable = true,
        isActivatableInFuture = false,
        benefitEnabled = benefit.enabled,
        buttonEnabled = true,
        colorScheme = @Composable {
            colorScheme().activationScheme
        },
        onActivateClickListener = { onActivateClickListener.invoke(this) },
        customTextId = R.string.Benefits_Genuss_BrandLotteryCoupon_Button_Participate,
        overwriteStates = true,
    )

    // localColors is read inside a composable, which is why the content and activation color
    // schemes above are passed as composable lambdas calling this.
    @Composable
    override fun colorScheme(): BenefitColorScheme = localColors().brandLotteryCouponColorScheme
}
