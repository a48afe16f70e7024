/*
 * Runs runtime permission checks and requests for a fragment or activity and reports the outcome
 * through PermissionListener. handlePermissionRequest checks the current grant and shows an
 * explanation dialog before asking. The dialog's click calls requestPermissionFromUser, which
 * issues the system request with code 0 and records in GlobalPreferencesDataSource that the
 * permission was asked. That stored flag, together with the rationale check, lets later calls
 * report a permanent denial without showing the dialog again. onPermissionDecided turns the
 * system's result arrays into the listener callback.
 */
package de.raldetec.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import de.raldetec.app.ui.common.items.OnClickedListener;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import raldetec.digital.app.util.BlurUtils;

import kotlin.Unit;

/**
 * Permission util.
 */

public final class PermissionUtil {

    private PermissionUtil() {
        //hide constructor
    }

    /**
     * Request permission.
     */
    public static void requestPermission(Fragment fragment, AppPermission appPermission, PermissionListener listener, @NonNull GlobalPreferencesDataSource preferences) {
        // Passes a null activity so the fragment's own activity becomes the host for the check and
        // the dialog.
        handlePermissionRequest(null, fragment, appPermission, listener, preferences);
    }

    public static void checkPermission(Fragment fragment, AppPermission appPermission, PermissionListener listener) {
        String[] array = {appPermission.getPermission()};
        if (PermissionUtil.hasFragmentPermission(fragment, appPermission)) {
            listener.onPermissionGranted(array);
        } else {
            // Stays true when the fragment has no activity, since the rationale check needs one.
            boolean neverAsked = true;
            if (fragment.getActivity() != null) {
                // shouldShowRequestPermissionRationale returns false both before the first request
                // and after a permanent denial, so neverAsked is true in either case.
                neverAsked = !ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), appPermission.getPermission());
            }
            listener.onPermissionDenied(array, neverAsked);
        }
    }

    /**
     * Returns Unit so it fits, as a method reference, where a Kotlin no-argument function
     * returning Unit is expected, as in the dialog callback below.
     */
    public static Unit emptyAction() {
        return Unit.INSTANCE;
    }

    public static void handlePermissionRequest(Activity activity, Fragment fragment, AppPermission appPermission, PermissionListener listener, GlobalPreferencesDataSource globalPreferencesDataSource) {

        // An explicit activity wins over the fragment's activity. With neither, hostActivity is
        // null.
        Activity hostActivity = activity != null ? activity : fragment != null ? fragment.getActivity() : null;

        // Without a host activity the request falls through to the granted branch.
        if (!hasPermission(hostActivity, appPermission) && hostActivity != null) {

            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, appPermission.getPermission());


            boolean permissionAlreadyAsked = globalPreferencesDataSource.hasRequestedPermission(appPermission);
            // An earlier request combined with no rationale is read as the user having declined
            // for good. The listener then gets a permanent denial and no dialog appears.
            if (permissionAlreadyAsked && !shouldShowRationale) {
                listener.onPermissionDenied(new String[]{appPermission.getPermission()}, true);
                return;
            }

            final String permissionText = hostActivity.getString(appPermission.getRequestInfoId());
            final String permissionName = appPermission.getRequestTitle() != 0 ? hostActivity.getString(appPermission.getRequestTitle()) : "";

            final OnClickedListener clickedListener = createRequestClickListener(fragment, appPermission, hostActivity, globalPreferencesDataSource);

            // Nothing is requested yet. Only the dialog's click does that, via clickedListener.
            BlurUtils.blurActivityForDialog(hostActivity, DialogUtil.getPermission(
                    hostActivity,
                    permissionName,
                    permissionText,
                    clickedListener,
                    0.2F,
                    Boolean.FALSE,
                    Boolean.FALSE), "dialog", PermissionUtil::emptyAction);

        } else {
            listener.onPermissionGranted(new String[]{appPermission.getPermission()});
        }
    }

    public static OnClickedListener createRequestClickListener(Fragment fragment, AppPermission appPermission, Activity hostActivity, GlobalPreferencesDataSource globalPreferencesDataSource) {
        return (index) -> {
            requestPermissionFromUser(fragment, appPermission, globalPreferencesDataSource, hostActivity, index);
        };
    }

    public static void onPermissionDecided(String[] permissions, int[] grantResults, PermissionListener listener) {
        if (permissions == null || grantResults == null || listener == null) {
            return;
        }
        // Only the first result decides. An empty array, as on an interrupted request, counts as
        // denied with neverAsked false.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(permissions);
        } else {
            listener.onPermissionDenied(permissions, false);
        }
    }

    public static boolean hasPermission(@Nullable Context context, AppPermission appPermission) {
        return isPermissionGranted(context, null, appPermission);
    }

    public static boolean hasFragmentPermission(Fragment fragment, AppPermission appPermission) {
        return isPermissionGranted(null, fragment, appPermission);
    }

    public static boolean isPermissionGranted(Context context, Fragment fragment, AppPermission appPermission) {
        // A non-null context takes priority. The fragment is consulted only when no context was
        // given, and a null result makes the check false.
        if(fragment != null && context == null) {
            context = fragment.getActivity();
        }
        return context != null && PermissionChecker.checkSelfPermission(context, appPermission.getPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionFromUser(Fragment fragment, AppPermission appPermission, GlobalPreferencesDataSource globalPreferencesDataSource, Activity hostActivity, int index) {
        // The fragment is preferred so the result reaches its own callback. An unattached fragment
        // falls back to the activity, and a finishing activity gets no request.
        if(fragment != null && fragment.isAdded()) {
            fragment.requestPermissions(new String[]{appPermission.getPermission()}, 0);
            // Recorded after requesting, so the next handlePermissionRequest can tell a first
            // request from a repeated one.
            globalPreferencesDataSource.setHasRequestedPermission(appPermission, true);
        } else {
            if(hostActivity.isFinishing()) {
                return;
            }
            hostActivity.requestPermissions(new String[]{appPermission.getPermission()}, 0);
            globalPreferencesDataSource.setHasRequestedPermission(appPermission, true);
        }
    }


    /**
     * Permission listener interface.
     */
    public interface PermissionListener {
        void onPermissionGranted(String[] permissions);

        void onPermissionDenied(String[] permissions, boolean neverAsked);
    }
}
