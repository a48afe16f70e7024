/*
 * Runs start-up work when the service is bound. Dagger fills the lateinit data sources in
 * onCreate, which Android calls before onBind, so runStartupTasks can read them. onBind starts the
 * tasks and returns a plain Binder with no interface. onDestroy clears the subscriptions those
 * tasks created. Errors from the user, shop and payment streams go to the error data source
 * instead of back to the caller.
 */
package de.raldetec.app.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbUser
import de.raldetec.payment.PaymentDataSource
import de.raldetec.sdk.Sdk
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * An [Service] that performs start-up actions when it is bound:
 *   Clears the SDK cache.
 *   Makes a call to the server to update the user profile.
 *   Triggers refreshing the list of shops.
 *   Fetches the payment status once the user is logged in.
 *   Fetches and activates the remote settings.
 */
class AppStartedEventService : Service() {

  @Inject lateinit var sdk: Sdk
  @Inject lateinit var userDataSource: UserDataSource
  @Inject lateinit var shopDataSource: ShopDataSource
  @Inject lateinit var paymentSource: PaymentDataSource
  @Inject lateinit var errorDataSource: ErrorDataSource
  @Inject lateinit var remoteDataSource: RemoteDataSource

  /**
   * Collects the start-up subscriptions so onDestroy can stop any that are still running.
   */
  private val disposables = CompositeDisposable()

  override fun onBind(intent: Intent): IBinder {
    runStartupTasks()
    return Binder()
  }

  override fun onCreate() {
    super.onCreate()
    BaseApplication.getDataComponent().inject(this)
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  private fun runStartupTasks() {
    sdk.clearCache()
    // The no-op consumer discards the fetched user, so only the fetch itself and any error it
    // reports matter here.
    val userSubscription = userDataSource.fetchUser(true)
      .subscribeOn(Schedulers.io())
      .subscribe(NoOpDbUserConsumer, { errorDataSource.errorOccurred(it) })
    val shopsSubscription = shopDataSource.refreshShops()
      .subscribeBy(onError = { errorDataSource.errorOccurred(it) })
    // distinctUntilChanged drops repeated equal states, so payment status is fetched once for each
    // change into LOGGED_IN; for example, LOGGED_IN, LOGGED_IN, another state, then LOGGED_IN
    // leads to two fetches.
    val paymentSubscription = userDataSource.observeCurrentLoginState()
      .distinctUntilChanged()
      .filter(LoggedInPredicate)
      .flatMapSingle {
        // flatMapSingle subscribes to each fetch without waiting for earlier ones, and an error
        // from any of them ends the whole payment stream.
        paymentSource.paymentStatus()
          .subscribeOn(Schedulers.io())
      }
      .subscribeBy(onError = { errorDataSource.errorOccurred(it) })

    disposables.add(paymentSubscription)
    disposables.add(userSubscription)
    disposables.add(shopsSubscription)
    remoteDataSource.fetchAndActivateTask()
  }

  /**
   * Shared singleton instances, so no new predicate object is created for each bind.
   */
  object LoggedInPredicate : Predicate<LoginState> {
    override fun test(loginState: LoginState): Boolean {
      return loginState == LoginState.LOGGED_IN
    }
  }

  object NoOpDbUserConsumer : Consumer<DbUser> {
    override fun accept(user: DbUser) = Unit
  }
}
