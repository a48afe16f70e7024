/*
 * Passes a selected GiftCertificate to onGiftCertificateClicked, so selecting and clicking run the
 * same view model handler.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.GiftCertificate

class GiftCertificateSelectRef(
    private val model: GenussBenefitsViewModel
) : Function1<GiftCertificate, Unit> {

    override fun invoke(giftCertificate: GiftCertificate) {
        model.onGiftCertificateClicked(giftCertificate)
    }
}
