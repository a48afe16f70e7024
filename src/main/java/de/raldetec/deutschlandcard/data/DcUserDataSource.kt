package de.raldetec.deutschlandcard.data

import de.raldetec.deutschlandcard.model.DcUser
import de.raldetec.deutschlandcard.model.DcUserWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate

interface DcUserDataSource {
    fun getDcUserData(): Observable<DcUserWrapper>
    fun linkDeutschlandCard(cardId: String, birthday: LocalDate, zipCode: String): Completable
    fun saveDcUserData(dcUser: DcUser): Completable
    /**
     * Unlinking takes the card id as an Int, while linking takes it as a String.
     */
    fun unlinkDeutschlandCard(cardId: Int): Completable
    fun clearUserData()
    fun updateLinkedStatus(): Completable
}
