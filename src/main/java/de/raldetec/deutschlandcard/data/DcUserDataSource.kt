package de.raldetec.deutschlandcard.data

import de.raldetec.deutschlandcard.model.DcUser
import de.raldetec.deutschlandcard.model.DcUserWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate

interface DcUserDataSource {
    fun getDcUserData(): Observable<DcUserWrapper>
    fun linkDeutschlandCard(cardNumber: String, birthday: LocalDate, zipCode: String): Completable
    fun saveDcUserData(dcUser: DcUser): Completable
    /**
     * Unlinking takes the card id that linking got back, while linking takes the card number.
     */
    fun unlinkDeutschlandCard(cardId: Int): Completable
    fun clearUserData()
    fun updateLinkedStatus(): Completable
}
