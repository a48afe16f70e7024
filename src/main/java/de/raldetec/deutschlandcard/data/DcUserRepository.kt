/*
 * Keeps a DeutschlandCard link in two places, SharedPreferences and the user record from
 * UserDataSource, and keeps them matching. While the repository exists, it watches the user's card
 * id and clears the stored link when that id is non-positive or differs from the stored vpCardId.
 * Linking registers the card through Sdk, writes the preferences and then the user record.
 * Unlinking deregisters the card and blanks both places. updateLinkedStatus compares the record
 * with the preferences and then relinks, unlinks or does nothing.
 */
package de.raldetec.deutschlandcard.data

import android.content.SharedPreferences

import de.raldetec.app.BaseApplication
import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.di.DcModule
import de.raldetec.deutschlandcard.model.DcLoginState
import de.raldetec.deutschlandcard.model.DcUser
import de.raldetec.deutschlandcard.model.DcUserWrapper
import de.raldetec.sdk.Callback
import de.raldetec.sdk.Sdk

import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Locale

/**
 * The secret holds card number, birthday and zip code joined by "|". An empty value means no card
 * is linked.
 */
private const val KEY_DC_SECRET = "DC_SECRET"
private const val KEY_DC_VP_CARD_ID = "DC_VP_CARD_ID"

class DcUserRepository(
    private val sharedPreferences: SharedPreferences,
    val userDataSource: UserDataSource,
    val sdk: Sdk,
) : DcUserDataSource {

    private val compositeDisposable = CompositeDisposable()

    /**
     * STRICT with "uuuu" accepts dates such as "2001-02-28" and rejects "2001-02-30". This pattern
     * matches the LocalDate.toString form that linkDeutschlandCard stores as the birthday.
     */
    private val dcBirthdayFormatter = DateTimeFormatter.ofPattern("uuuu-MM-dd", Locale.GERMANY)
        .withResolverStyle(ResolverStyle.STRICT)

    init {
        // distinctUntilChanged runs handleDcIdUpdate only when the id changes. For example, ids 5,
        // 5, 7 trigger it twice. The subscription is added to compositeDisposable.
        userDataSource.observeUser()
            .map { it.dcCardId }
            .distinctUntilChanged()
            .flatMap { dcId -> handleDcIdUpdate(dcId) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * After both keys are removed, getDcUserData emits an empty wrapper and vpCardId reads as 0.
     */
    internal fun clearDcData() {
        sharedPreferences.edit().remove(KEY_DC_SECRET).apply()
        sharedPreferences.edit().remove(KEY_DC_VP_CARD_ID).apply()
    }

    private fun handleDcIdUpdate(dcCardId: Int): Observable<DcUserWrapper> {
        // Ids of zero or below mean no card. Unlinking writes -1.
        return if (dcCardId <= 0) {
            clearDcData()
            Observable.just(DcUserWrapper())
        } else {
            // The stored link is kept only if its vpCardId equals the user's id. For example, user
            // id 7 with stored id 5 clears the preferences and emits NOT_LOGGED_IN.
            getDcUserData().map { dcUser ->
                if (dcUser.dcUser != null && dcCardId == dcUser.dcUser.vpCardId) {
                    dcUser
                } else {
                    clearDcData()
                    DcUserWrapper(
                        loginState = DcLoginState.NOT_LOGGED_IN
                    )
                }
            }
        }
    }

    /**
     * Blanks only the secret and leaves KEY_DC_VP_CARD_ID in place, unlike clearDcData. An empty
     * secret still reads as not linked.
     */
    override fun clearUserData() {
        sharedPreferences.edit().apply {
            putString(KEY_DC_SECRET, "")
            apply()
        }
    }

    override fun getDcUserData(): Observable<DcUserWrapper> {
        // Reads the preferences when subscribed, so each subscriber sees the current values. It
        // emits one wrapper and does not complete.
        return Observable.create { emitter ->
            val dcSecret = sharedPreferences.getString(KEY_DC_SECRET, "").orEmpty()
            val vpCardId = sharedPreferences.getInt(KEY_DC_VP_CARD_ID, 0)
            // A missing value becomes "" through orEmpty. A non-empty secret must split into at
            // least three parts, or the destructuring throws. Extra parts are ignored.
            if (dcSecret.isEmpty()) {
                emitter.onNext(DcUserWrapper())
            } else {
                // Stored as "cardNumber|birthday|zipCode"
                val (dcCardNumberString, birthday, zipCode) = dcSecret.split("|")
                emitter.onNext(
                    DcUserWrapper(
                        DcUser(
                            dcCardNumber = dcCardNumberString,
                            vpCardId = vpCardId,
                            birthday = birthday,
                            zipCode = zipCode
                        ),
                        DcLoginState.LOGGED_IN
                    )
                )
            }
        }
    }

    override fun linkDeutschlandCard(
        cardNumber: String,
        birthday: LocalDate,
        zipCode: String
    ): Completable {
        // The card id from the SDK is written to the preferences, then to the user record. Zip
        // code, card number and birthday are saved next, and dependency injection is reinitialised
        // last. The SDK takes zip code before birthday.
        return sdk.registerDeutschlandCard(
            cardNumber,
            zipCode,
            birthday
        )
            .flatMap { cardId: Int ->
                val user = DcUser(
                    dcCardNumber = cardNumber,
                    vpCardId = cardId,
                    birthday = birthday.toString(),
                    zipCode = zipCode
                )

                // toSingleDefault passes cardId on only after the preference write completes.
                saveDcUserData(user).toSingleDefault(cardId)
            }
            .flatMapObservable { cardId ->
                userDataSource.observeUser().take(1)
                    .map { DbUser.Builder(it).setDcCardId(cardId).build() }
            }
            .flatMapSingle { dbUser ->
                userDataSource.saveUser(
                    DbUser.Builder(dbUser)
                        .setDcZipCode(zipCode)
                        .setDcCardNumber(cardNumber)
                        .setDcBirthday(birthday.toString())
                        .build()
                )
            }
            .flatMapCompletable {
                // Runs only after the user record has been saved.
                val dataComponent = BaseApplication.getDataComponent()
                DcInjector.init(dataComponent, DcModule())
                Completable.complete()
            }
    }

    override fun saveDcUserData(dcUser: DcUser): Completable {
        // Must use the same order and separator that getDcUserData splits on. A "|" inside any
        // field would shift the parts.
        return Completable.create { emitter ->
            val dcUserString = "${dcUser.dcCardNumber}|${dcUser.birthday}|${dcUser.zipCode}"

            sharedPreferences
                .edit()
                .putString(KEY_DC_SECRET, dcUserString)
                .apply()
            sharedPreferences
                .edit()
                .putInt(KEY_DC_VP_CARD_ID, dcUser.vpCardId)
                .apply()

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            emitter.onComplete()
        }
    }

    override fun unlinkDeutschlandCard(dcCardId: Int): Completable {
        // Turns the SDK callback into a Completable. If deregistration fails, the local steps
        // after it are skipped and the stored data stays.
        return Completable.create { emitter ->
            sdk.deregisterDeutschlandCard(
                dcCardId, object : Callback<Void> {
                    override fun onSuccess(data: Void?) {
                        emitter.onComplete()
                    }

                    override fun onError(error: Throwable) {
                        emitter.onError(error)
                    }
                })
        }.andThen(Completable.defer {
            // defer builds the metadata save only after deregistration succeeds.
            userDataSource.saveUserInformation(
                mapOf(
                    Sdk.USER_METADATA.DC_ZIPCODE to "",
                    Sdk.USER_METADATA.DC_BIRTHDAY to "",
                    Sdk.USER_METADATA.DC_CARDNUMBER to ""
                )
            )
        }).andThen(Observable.defer {
            userDataSource.observeUser().take(1)
        }).flatMapSingle { dbUser ->
            clearDcData()
            // The card id -1 reaches the constructor's observer as a non-positive id, which clears
            // the preferences again. ignoreElements drops the saved user.
            userDataSource.saveUser(
                DbUser.Builder(dbUser)
                    .setDcZipCode("")
                    .setDcCardNumber("")
                    .setDcBirthday("")
                    .setDcCardId(-1)
                    .build()
            )
        }.ignoreElements()
    }

    override fun updateLinkedStatus(): Completable {
        // take(1) uses only the first pair of current record and stored link.
        return Observables.combineLatest(
            userDataSource.observeUser(),
            getDcUserData()
        )
            .take(1)
            .flatMapCompletable { (dbUser, dcUserWrapper) ->
                val dcUser = dcUserWrapper.dcUser
                // A record missing any of the three fields is left as it is.
                val isIncomplete = dbUser.dcCardNumber.isEmpty() ||
                        dbUser.dcZipCode.isEmpty() ||
                        dbUser.dcBirthday.isEmpty()
                val isDcUserNull = dcUser == null
                val isLinkOutdated = dbUser.dcCardNumber != dcUser?.dcCardNumber ||
                        dbUser.dcZipCode != dcUser?.zipCode ||
                        dbUser.dcBirthday != dcUser?.birthday

                when {
                    isIncomplete -> {
                        Completable.complete()
                    }

                    // The record is complete but the preferences are empty, so the card is
                    // relinked from the record. A birthday that does not match the formatter makes
                    // parse throw.
                    isDcUserNull -> {
                        val birthday = LocalDate.parse(dbUser.dcBirthday, dcBirthdayFormatter)

                        linkDeutschlandCard(
                            cardNumber = dbUser.dcCardNumber,
                            birthday = birthday,
                            zipCode = dbUser.dcZipCode
                        )
                    }

                    // Any differing field, for example the zip code, unlinks the card with the
                    // record's dcCardId rather than relinking it.
                    isLinkOutdated -> {
                        unlinkDeutschlandCard(dbUser.dcCardId)
                    }

                    else -> Completable.complete()
                }
            }
    }
}
