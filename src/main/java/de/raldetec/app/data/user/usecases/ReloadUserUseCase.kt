package de.raldetec.app.data.user.usecases

import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentStatus
import de.raldetec.usecase.UseCase
import io.reactivex.rxjava3.core.Observable
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import javax.inject.Inject

/**
 * Reloads what the pay button rests on: the user, the shops and the payment status. Emits true
 * when the payment status could be read (the account is usable), false when it stays unknown.
 */
class ReloadUserUseCase @Inject constructor(
    private val userDataSource: UserDataSource,
    private val shopDataSource: ShopDataSource,
    private val paymentDataSource: PaymentDataSource
) : UseCase<Boolean, UseCase.None>() {

    override fun create(params: UseCase.None): Observable<Boolean> =
        userDataSource.fetchUser(false)
            .flatMapCompletable { shopDataSource.refreshShops() }
            .andThen(paymentDataSource.paymentStatus())
            .map { paymentStatus -> paymentStatus.getStatus() != PaymentStatus.Status.UNKNOWN }
            .toObservable()
}
