/*
 * Wraps the callback-based PermissionUtil.checkPermission in an RxJava Single, so each
 * subscription receives one PermissionStatus. The check starts only when the Single is subscribed.
 * The listener then completes it with GRANTED, DENIED or PERMANENT_DENIED.
 */
package de.raldetec.app.usecase.permission

import android.content.Context

import androidx.fragment.app.Fragment

import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.preferences.GlobalPreferencesDataSource

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class PermissionHandlerUseCaseProvider(
  val globalPreferencesDataSource: GlobalPreferencesDataSource,
  val context: Context
) : PermissionHandlerUseCase {

  private fun requestPermissionStatus(
    fragment: Fragment,
    appPermission: AppPermission,
    provider: PermissionHandlerUseCaseProvider,
    emitter: SingleEmitter<PermissionStatus>
  ) {
    PermissionUtil.checkPermission(fragment, appPermission, object : PermissionUtil.PermissionListener {
      override fun onPermissionDenied(permission: Array<String>, permanentlyDeclined: Boolean) {
        // PERMANENT_DENIED needs both conditions: preferences record an earlier request, and the
        // check reports the denial as permanent. In any other case the result is DENIED.
        if (provider.globalPreferencesDataSource.hasRequestedPermission(appPermission) && permanentlyDeclined) {
          emitter.onSuccess(PermissionStatus.PERMANENT_DENIED)
        } else {
          emitter.onSuccess(PermissionStatus.DENIED)
        }
      }

      override fun onPermissionGranted(permission: Array<String>) {
        emitter.onSuccess(PermissionStatus.GRANTED)
      }
    })
  }

  override fun getPermissionStatus(fragment: Fragment, appPermission: AppPermission) = Single.create<PermissionStatus> { emitter ->
    requestPermissionStatus(fragment, appPermission, this, emitter)
  }
}
