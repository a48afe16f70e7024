/*
 * Turns one SDK coupon into the sub-view-models that a shared benefit card renders: header, tags,
 * hero image, content text, activation button and shopping-list button. Every property is computed
 * once, at construction, from the coupon, the user status and the flags passed in. Only the
 * lambdas handed to the sub-models run later, during composition or in coroutines. All colour
 * lambdas go through colorScheme(), which is composable, so they must be invoked from composition.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import android.util.Size
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.CouponType
import de.raldetec.sdk.DiscountType
import de.raldetec.sdk.User
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.data.getValidUntilTextFromDate
import raldetec.digital.theme.BenefitColorScheme
import raldetec.digital.theme.localColors

class CouponViewModel(
    val coupon: Coupon,
    userStatus: User.Status?,
    isShoppingListSupported: Boolean,
    shouldAnimate: Boolean = false,
    private val resolveImageUrl: suspend (Int, Size) -> String? = { _, _ -> null },
    private val onClickListener: (Coupon) -> Unit = {},
    onShoppingListToggleListener: (Boolean, Coupon) -> Unit = { _, _ -> },
    private val onActivateClickListener: (BenefitViewModel) -> Unit = {},
    showActivation: Boolean = coupon.discountType != DiscountType.INFO
) : BaseBenefitViewModel<Coupon>(benefit = coupon) {

    override val uniqueKey: String = "coupon-${coupon.id}"

    override val shouldAnimate: Boolean = shouldAnimate

    // A header is built only for non-INFO coupons when the user status is known. DEFAULT and
    // FOUR_OF_TEN_COUPON types get none, brand lotteries get the logo, and every other type gets
    // an image chosen by the status tier.
    override val headerViewModel: HeaderViewModel? = if (
        coupon.discountType != DiscountType.INFO && userStatus != null
    ) {
        when (coupon.type) {
            CouponType.FOUR_OF_TEN_COUPON, CouponType.DEFAULT -> {
                null
            }
            else -> when {
                coupon.discountType == DiscountType.BRAND_LOTTERY -> {
                HeaderViewModel.Image(
                    resourceId = R.drawable.img_logo
                )}
                else -> {
                    HeaderViewModel.Image(
                        resourceId = when (userStatus) {
                            User.Status.BRONZE -> R.drawable.genuss_bronze_header
                            User.Status.SILVER -> R.drawable.genuss_silver_header
                            User.Status.GOLD -> R.drawable.genuss_gold_header
                        }
                    )
                }
            }
        }
    } else null

    // Tag colours are mandatory: if the scheme has no tagSchemes, the lambda throws when it runs.
    override val tagsViewModel: TagsViewModel? = TagsViewModel(
        coupon = coupon,
        colorSchemes = { colorScheme().tagSchemes ?: error("CouponViewModel must have tagSchemes") }
    )

    override val heroViewModel: HeroViewModel = HeroViewModel.ResolvableImage(
        placeholder = R.drawable.placeholder,
        resolveImageUrlForSize = { width, height ->
            resolveImageUrl.invoke(coupon.imageId, Size(width, height)) ?: ""
        }
    )

    override val contentViewModel: ContentViewModel = ContentViewModel(
        validityText = {
            val context = LocalContext.current
            context.getValidUntilTextFromDate(coupon.validUntil)
        },
        title = {
            buildAnnotatedString {
                append(coupon.title)
            }
        },
        headline = { coupon.headline ?: "" },
        contentColorScheme = { colorScheme().contentScheme },
    )

    // showActivation defaults to false only for INFO coupons; when it is false, the shopping-list
    // button below is suppressed as well.
    override val activationViewModel: ActivationViewModel? = if (showActivation) {
        ActivationViewModel(
            benefit = coupon,
            isActivatable = isActivatable,
            isActivatableInFuture = false,
            benefitEnabled = benefit.enabled,
            buttonEnabled = true,
            colorScheme = { colorScheme().activationScheme },
            onActivateClickListener = { onActivateClickListener(this) },
        )
    } else {
        null
    }

    // The button needs both activation to be shown and the caller to support shopping lists.
    override val shoppingListButtonViewModel: ShoppingListButtonViewModel? =
        if (showActivation && isShoppingListSupported) {
            ShoppingListButtonViewModel(
                coupon = coupon,
                colorScheme = { colorScheme().contentScheme },
                onShoppingListToggleListener = onShoppingListToggleListener,
            )
        } else {
            null
        }

    @Composable
    override fun colorScheme(): BenefitColorScheme = localColors().couponColorScheme

    // The coupon is forwarded directly to the caller's click listener.
    override suspend fun onBenefitClick() = onClickListener(coupon)

}
