/*
 * Fetches the user's point balance on the IO scheduler and delivers it on the Android main thread.
 * On each success it stores the balance through userDataSource before emitting it as an
 * Observable, and the no-argument invoke forwards None to the inherited invoke.
 */
package de.raldetec.deutschlandcard.usecase

import de.raldetec.deutschlandcard.data.DcDataSource
import de.raldetec.deutschlandcard.model.api.dto.MemberPointsResponseDto
import de.raldetec.usecase.UseCase
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class DcPointsUpdateUseCase(
    private val dcDataSource: DcDataSource,
    private val userDataSource: UserDataSource,
) : UseCase<MemberPointsResponseDto, UseCase.None>() {

    fun invoke() {
        invoke(None())
    }

    override fun create(params: None): Observable<MemberPointsResponseDto> {
        return dcDataSource
            .getDCUserPoints()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                userDataSource.saveUserDcPoints(response.balance).subscribe()
            }
            .toObservable()
    }
}
