/*
 * Resolves an app permission for a fragment into a single asynchronous PermissionStatus result.
 */
package de.raldetec.app.usecase.permission

import androidx.fragment.app.Fragment

import de.raldetec.app.util.AppPermission

import io.reactivex.rxjava3.core.Single

interface PermissionHandlerUseCase {

  fun getPermissionStatus(fragment: Fragment, appPermission: AppPermission): Single<PermissionStatus>
}
