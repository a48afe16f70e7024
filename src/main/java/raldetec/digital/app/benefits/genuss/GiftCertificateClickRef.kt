/*
 * Function object that passes a clicked GiftCertificate to the view model's
 * onGiftCertificateClicked handler.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.GiftCertificate

class GiftCertificateClickRef(
    private val model: GenussBenefitsViewModel
) : Function1<GiftCertificate, Unit> {

    override fun invoke(giftCertificate: GiftCertificate) {
        model.onGiftCertificateClicked(giftCertificate)
    }
}
