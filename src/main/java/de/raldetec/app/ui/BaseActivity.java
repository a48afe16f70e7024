/*
 * Base screen for the app: it injects its data sources in onCreate, ties Rx subscriptions to the
 * lifecycle, and turns error, login and connectivity streams into snackbars, toasts or dialogs.
 * Subscriptions made in onStart and onResume go into nonStickyObservables and are dropped in
 * onStop, while longer-lived ones go into stickyObservables and are dropped in onDestroy. Errors
 * published on ErrorDataSource reach handleErrorOccurred, which shows them through
 * showSnackBarError; the snackbar field holds the most recently shown snackbar so it can be
 * dismissed before a new one appears. The toolbar helpers look up the views toolbar,
 * toolbar_title, toolbar_claim, appbar and toolbar_shadow, and skip any that the layout lacks. The
 * shop-change dialog callbacks match the chosen shop against the current user's shops and save it
 * with a type taken from those matches.
 */
package de.raldetec.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.navigation.NavigationTarget;
import de.raldetec.app.service.AppStartedEventService;
import de.raldetec.app.service.AppStartedServiceConnection;
import de.raldetec.app.ui.common.BaseSnackBar;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.util.DialogUtil;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.rest.InsufficientLoyaltyCouponInstancesCountException;
import de.raldetec.data.rest.InsufficientLoyaltyVoucherInstancesCountException;
import de.raldetec.data.rest.NetworkException;
import de.raldetec.data.rest.NoActiveShopException;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.user.LoginState;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.extensions.ActivityExtensionsKt;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.Shop;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.LogUtil;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.service.NetworkChangeReceiver;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.util.BlurUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity
		implements
		GoogleApiClient.OnConnectionFailedListener,
		NetworkChangeReceiver.NetworkConnectivityListener,
		DialogUtil.Companion.ShopChangeListener
{
	/**
	 * Request code passed to startResolutionForResult when Google Play services reports a
	 * resolvable connection failure.
	 */
	private static final int GMS_RESOLUTION_REQUEST = 100;
	/**
	 * Bound in onStart and unbound in onStop, so the app-start service stays bound only while the
	 * screen is started.
	 */
	private final ServiceConnection appStartTrackingServiceConnection = new AppStartedServiceConnection();
	@Inject protected UserDataSource userDataSource;
	@Inject protected AnalyticsManager analyticsManager;
	@Inject protected ShopDataSource shopDataSource;
	@Inject protected PaymentDataSource paymentDataSource;
	@Inject protected SettingsDataSource settingsDataSource;
	@Inject protected GenussPreferencesDataSource genussPreferencesDataSource;
	@Inject protected ErrorDataSource errorDataSource;
	@Inject protected Sdk sdk;
	@Inject protected GlobalPreferencesDataSource globalPreferencesDataSource;
	/**
	 * Disposed in onDestroy, so these subscriptions survive stop and restart of the screen.
	 */
	protected final CompositeDisposable stickyObservables = new CompositeDisposable();
	/**
	 * Disposed in onStop; onResume and onStart add their subscriptions here again when the screen
	 * returns.
	 */
	protected final CompositeDisposable nonStickyObservables = new CompositeDisposable();
	/**
	 * True between onStart and onStop.
	 */
	protected AtomicBoolean isVisible = new AtomicBoolean();
	/**
	 * Set by the first onResume after a stop and reset in onStop, so pausing and resuming without
	 * a stop does not subscribe the same streams twice.
	 */
	private boolean resumeSubscriptionsActive;
	/**
	 * The snackbar shown most recently, kept so the next one or onDestroy can dismiss it.
	 */
	private Snackbar snackbar;

	/**
	 * Emits each shop in the user's shop list one at a time, feeding the filter in
	 * onConfirmActiveShopChange.
	 */
	public static ObservableSource<DbShop> streamShops(final DbUser user)
	{
		return Observable.fromIterable(user.shops);
	}

	/**
	 * A stored shop matches an SDK shop when their ids are equal; no other field is compared.
	 */
	public static boolean matchesShop(final Shop shop, final DbShop dbShop)
	{
		return dbShop.shopId == shop.getId();
	}

	public static void logError(final Throwable throwable)
	{
		LogUtil.logError(BaseActivity.class, null, throwable, null);
	}

	/**
	 * Injection runs right after super.onCreate, so subclasses can use the injected fields once
	 * their own call to super.onCreate returns.
	 */
	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		BaseApplication.getDataComponent().inject(this);
		trackRegistrationSuccessIfNeeded();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// A resume without a stop in between keeps the subscriptions already made and returns
		// here.
		if (resumeSubscriptionsActive) {
			return;
		}
		resumeSubscriptionsActive = true;

		// Posting to the root view's message queue defers the connectivity subscription until
		// after onResume has returned.
		getWindow().getDecorView().getRootView().post(this::observeConnectivity);

		nonStickyObservables.add(errorDataSource.observeAdditionalAuthentication()
			.subscribe(this::onAdditionalAuthentication));

		nonStickyObservables.add(errorDataSource.observeDefaultAuthentication()
			.subscribe(this::handleAuthenticationError));

		// distinctUntilChanged passes each login state on only once until it changes. doFinally
		// also runs when onStop disposes this subscription, so registerPush is called at every
		// stop as well as when the stream ends.
		nonStickyObservables.add(userDataSource.observeCurrentLoginState()
			.distinctUntilChanged()
			.doFinally(this::registerPush)
			.subscribe(this::handleLoginState, this::reportError));

	}

	@Override
	public void onStart()
	{
		super.onStart();

		isVisible.set(true);

		bindService(
			new Intent(this, AppStartedEventService.class),
			appStartTrackingServiceConnection,
			BIND_AUTO_CREATE);

		nonStickyObservables.add(errorDataSource.observeErrorOccurred()
			.subscribe(this::handleErrorOccurred));
	}

	@Override
	public void onStop()
	{
		// Disposing here ends every subscription added in onStart and onResume, and the flag reset
		// lets the next onResume subscribe again.
		nonStickyObservables.clear();
		resumeSubscriptionsActive = false;

		unbindService(appStartTrackingServiceConnection);
		isVisible.set(false);

		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		// Sticky subscriptions, such as the push registration, are disposed only when the screen
		// is destroyed.
		stickyObservables.clear();

		super.onDestroy();

		dismissSnackbar();
	}

	/**
	 * Fires only while the preference flag is set; the flag is cleared before the event is sent,
	 * so later successful authentications do not track the registration again.
	 */
	private void trackRegistrationSuccess()
	{
		if (genussPreferencesDataSource.getTrackRegistrationStep4()) {
			analyticsManager.trackScreen(Page.REGISTRATION_STEP4);
			genussPreferencesDataSource.setTrackRegistrationStep4(false);
			analyticsManager.trackEvent(Event.REGISTRATION_SUCCESSFUL);
		}
	}

	/**
	 * Orientation requested for normal builds by the method below.
	 */
	public static int getOrientation() {
		return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}
	/**
	 * sets orientation according to build type
	 * 	unspecified orientation for debug or test builds running as test
	 * 	portrait orientation otherwise
	 */
	public final void trackRegistrationSuccessIfNeeded()
	{
		// setRequestedOrientation can throw IllegalStateException; it is logged so onCreate still
		// finishes.
		try {
			setRequestedOrientation(
				CoreUtils.isDebugOrTestVersion(getBaseContext()) && CoreUtils.isTest(getBaseContext())
					? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
					: getOrientation()
			);
		} catch (IllegalStateException exception) {
			LogUtil.logError(BaseActivity.class, null, exception, null);
		}
	}

	@Override
	public void attachBaseContext(final Context newBase)
	{
		super.attachBaseContext(newBase);

		// Limit the font scaling of the new base context
		ActivityExtensionsKt.restrictTextScale(this, newBase);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem menuItem)
	{
		// The toolbar home button closes the screen, and the item is still passed on to the
		// superclass.
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(menuItem);
	}

	public final void registerPush()
	{
		// Push registration errors are logged and then turned into completion by onErrorComplete,
		// so a failure never reaches the subscriber; the subscription is kept until onDestroy.
		stickyObservables.add(userDataSource.registerPush( false )
			.doOnError(BaseActivity::logError)
			.onErrorComplete()
			.subscribe()
		);
	}

	@Override
	public void setTitle(@StringRes final int titleId)
	{
		setTitle(getText(titleId));
	}

	@Override
	public void setTitle(@Nullable final CharSequence title)
	{
		// The title is drawn by the custom toolbar_title view: an empty or null title hides that
		// view, any other title shows it with the text.
		final TextView toolbarTitle = findViewById(R.id.toolbar_title);
		if (toolbarTitle != null) {
			if (TextUtils.isEmpty(title)) {
				toolbarTitle.setVisibility(View.GONE);
			}
			else {
				toolbarTitle.setVisibility(View.VISIBLE);
				toolbarTitle.setText(title);
			}
		}

		final View imgToolbarClaim = findViewById(R.id.toolbar_claim);
		if (imgToolbarClaim != null) {
			imgToolbarClaim.setVisibility(View.GONE);
		}

		// The framework and toolbar titles are set to null so that only the custom title view
		// shows text.
		final String titleString = null;
		super.setTitle(titleString);

		final Toolbar toolbar = findViewById(R.id.toolbar);
		if (toolbar != null) {
			toolbar.setTitle(titleString);
		}
	}

	/**
	 * Resets the toolbar to show neither the title nor the claim view, then shows one of them:
	 * TITLE shows the text unless the id is NO_RES_ID, and WE_LOVE shows the claim view. Any other
	 * type leaves both hidden.
	 */
	public void handleToolbarType(@StringRes int title, ToolbarType type)
	{
		final View imgToolbarClaim = findViewById(R.id.toolbar_claim);
		if (imgToolbarClaim != null) {
			imgToolbarClaim.setVisibility(View.GONE);
		}

		final TextView toolbarTitle = findViewById(R.id.toolbar_title);
		if (toolbarTitle != null) {
			toolbarTitle.setVisibility(View.GONE);
		}

		// A null title hides toolbar_title through setTitle(CharSequence).
		setTitle((String) null);

		switch (type) {

			case TITLE:
				if ( title != NavigationTarget.NO_RES_ID ) {
					setTitle(title);
				}
				break;
			case WE_LOVE:
				if (imgToolbarClaim != null) {
					imgToolbarClaim.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	@Override
	public void setContentView(@LayoutRes int layoutResID)
	{
		// The shadow is set first, then the view with id toolbar becomes the support action bar,
		// so both need the layout to be inflated already.
		super.setContentView(layoutResID);
		setAppbarShadow(hasToolbarShadow());
		setSupportActionBar(findViewById(R.id.toolbar));
	}

	@Nullable
	public CoordinatorLayout getSnackbarAnchor()
	{
		return findViewById(R.id.root);
	}

	/**
	 * Reads the default from a boolean resource so layouts or configurations can differ;
	 * subclasses may override it.
	 */
	public boolean hasToolbarShadow() {
		return getResources().getBoolean(R.bool.has_toolbar_shadow);
	}

	/**
	 * When an app bar exists, its outline provider is removed so it casts no elevation shadow, and
	 * the separate toolbar_shadow view is shown or hidden instead.
	 */
	public void setAppbarShadow(boolean enable) {
		final View appBar = findViewById( R.id.appbar );
		if ( appBar != null ) {
			appBar.setOutlineProvider(null);

			final View shadow = findViewById(R.id.toolbar_shadow);
			if ( shadow != null ) {
				shadow.setVisibility( enable ? View.VISIBLE : View.GONE );
			}
		}
	}

	public void setTransparentToolbar() {
		final View toolbar = findViewById( R.id.toolbar );
		if ( toolbar != null ) {
			toolbar.setBackgroundResource( android.R.color.transparent );
		}

		final View toolbarTitle = findViewById( R.id.toolbar_title );
		if ( toolbarTitle != null ) {
			toolbarTitle.setBackgroundResource( android.R.color.transparent );
		}
	}

	/**
	 * The up button is shown for every type except NONE; the icon is replaced only when the type
	 * carries a drawable other than NO_RES_ID.
	 */
	public void setCloseType(CloseType type) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(type != CloseType.NONE);

			if ( type.getIndicator() != NavigationTarget.NO_RES_ID ) {
				getSupportActionBar().setHomeAsUpIndicator(type.getIndicator());
			}
		}
	}

	@Nullable
	@Override
	public ActionBar getSupportActionBar()
	{
		// If no support action bar is set yet, the view with id toolbar is installed before the
		// bar is returned, so callers such as setCloseType work before setContentView has set one.
		if (super.getSupportActionBar() == null) {
			setSupportActionBar(findViewById(R.id.toolbar));
		}

		return super.getSupportActionBar();
	}

	@Override
	public void onConfirmActiveShopChange(final Shop activeShop)
	{
		// Takes the first user emission, keeps only that user's shops whose id matches the
		// confirmed shop, collects them into a list and saves the shop with a type chosen from
		// that list. Errors are only logged, and onStop disposes the chain.
		nonStickyObservables.add(
			userDataSource.observeUser()
				.firstElement()
				.toObservable()
				.flatMap(BaseActivity::streamShops)
				.filter(dbShop -> matchesShop(activeShop, dbShop))
				.toList()
				.flatMap(dbShops -> saveShopWithType(activeShop, dbShops))
				.subscribe(ignored -> {}, error -> logError((Throwable) error))
		);
	}

	@Override
	public void onCancelActiveShopChange(final Shop favoriteShop)
	{
		// Builds a FAVORITE entry for the given shop and asks the shop source to delete it; the
		// returned subscription is not stored.
		final DbShop shop = new DbShop.Builder(favoriteShop, DbShop.Type.FAVORITE, true).build();
		shopDataSource.deleteShop(shop).subscribe();
	}

	/**
	 * Picks the type to save: FAVORITE if the list is empty or any entry is FAVORITE, otherwise
	 * the type of the last NEAREST or RECENT entry. For example, [NEAREST, RECENT] gives RECENT,
	 * [RECENT, NEAREST] gives NEAREST, and [NEAREST, FAVORITE, RECENT] gives FAVORITE because the
	 * loop stops at FAVORITE.
	 */
	public final SingleSource saveShopWithType(final Shop shop, final List<DbShop> shopsForNewFavoriteShop)
	{
		DbShop.Type type = DbShop.Type.FAVORITE;
		for (final DbShop s : shopsForNewFavoriteShop) {
			if (s.type == DbShop.Type.FAVORITE) {
				type = DbShop.Type.FAVORITE;
				break;
			}
			if (s.type == DbShop.Type.NEAREST) {
				type = DbShop.Type.NEAREST;
			}
			if (s.type == DbShop.Type.RECENT) {
				type = DbShop.Type.RECENT;
			}
		}

		final DbShop favoriteShop = new DbShop.Builder(shop, type, true).build();
		return userDataSource.saveShop(favoriteShop);
	}

	@Override
	public void onConnectivityChanged(final NetworkChangeReceiver.NetworkStatus networkStatus)
	{
		// No connection is published as a NO_INTERNET network error, airplane mode opens a blurred
		// dialog instead, and any other status clears the published errors, which dismisses the
		// error snackbar through handleErrorOccurred.
		if (networkStatus == NetworkChangeReceiver.NetworkStatus.NOT_CONNECTED) {
			errorDataSource.errorOccurred(NetworkException.create(NetworkException.NO_INTERNET));
		}
		else if (networkStatus == NetworkChangeReceiver.NetworkStatus.AIRPLANE_MODE) {
			nonStickyObservables.add(BlurUtils.blurActivityForDialog(this, DialogUtil.getAirPlaneDialog(this)));
		}
		else {
			errorDataSource.clearErrors();
		}
	}

	@Override
	public void onConnectionFailed(@NonNull final ConnectionResult result)
	{
		try {
			// Lets Google Play services start its own screen to resolve the failure; if the intent
			// cannot be sent, the failure is wrapped and logged.
			result.startResolutionForResult(this, GMS_RESOLUTION_REQUEST);
		}
		catch (final IntentSender.SendIntentException e) {
			LogUtil.logError(
				BaseActivity.class,
				null,
				new RuntimeException("could not onAttach googleapiconnectionresult resolution", e),
				null);
		}
	}

	public final void observeConnectivity()
	{
		// Subscribes to connectivity changes with the application context; the subscription is
		// disposed in onStop with the other non-sticky ones.
		final Disposable disposable = NetworkChangeReceiver
			.getConnectivityStatusObserver(getApplicationContext())
			.subscribe(this::onConnectivityChanged);

		nonStickyObservables.add(disposable);
	}

	public final void onAdditionalAuthentication(final ErrorDataSource.Container authentication)
	{
		// A successful additional authentication is the point where a pending registration success
		// is tracked.
		if (authentication.isAuthenticationSuccessful()) {
			trackRegistrationSuccess();
		}
	}

	public final void handleAuthenticationError(final ErrorDataSource.Container authentication)
	{
		// Only containers that carry an error are passed on; errorDataSource receives this
		// activity to handle the failure.
		if (authentication.isError()) {
			errorDataSource.handleAuthenticationError(authentication, this);
		}
	}

	public final void handleLoginState(final LoginState loginState)
	{
		// LOGGED_IN marks authentication as done; each other listed state is published as an
		// AuthenticationException whose type names that state, and OTHER is published as UNKNOWN.
		switch (loginState) {
			case LOGGED_IN:
				errorDataSource.authenticationDone();
				break;
			case ANONYMOUS:
				errorDataSource.errorOccurred(new AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT));
				break;
			case NOT_ACTIVATED:
				errorDataSource.errorOccurred(new AuthenticationException(AuthenticationException.ErrorType.NOT_ACTIVATED));
				break;
			case LOCKED_OUT:
				errorDataSource.errorOccurred(new AuthenticationException(AuthenticationException.ErrorType.ACCOUNT_LOCKED));
				break;
			case CREDENTIALS_INVALID:
				errorDataSource.errorOccurred(new AuthenticationException(AuthenticationException.ErrorType.CREDENTIALS_INVALID));
				break;
			case OTHER:
				errorDataSource.errorOccurred(new AuthenticationException(AuthenticationException.ErrorType.UNKNOWN));
			default:
				break;
		}
	}

	public final void reportError(final Throwable throwable)
	{
		errorDataSource.errorOccurred(throwable);
	}

	public final void handleErrorOccurred(ErrorDataSource.Container container)
	{
		// An error stops any loading indicator on screens that implement MvPLoadingView.
		// NoActiveShopException shows nothing, insufficient coupon or voucher instance errors show
		// a short snackbar, and every other error shows one that stays until dismissed. A
		// container without an error dismisses the current snackbar.
		if(container.isError()) {
			if (this instanceof MvPLoadingView) {
				((MvPLoadingView) this).setIsLoading(false);
			}

			if (!(container.getError() instanceof NoActiveShopException)) {
				if (container.getError() instanceof InsufficientLoyaltyCouponInstancesCountException
					|| container.getError() instanceof InsufficientLoyaltyVoucherInstancesCountException)
				{
					showSnackBarError(container.getMessage(), Snackbar.LENGTH_SHORT);
				}
				else {
					showSnackBarError(container.getMessage());
				}
			}
		}
		else {
			dismissSnackbar();
		}
	}

	public void showSnackBarError(String message)
	{
		// Error snackbars shown this way stay until they are dismissed or replaced.
		showSnackBarError(message, Snackbar.LENGTH_INDEFINITE);
	}

	public void showSnackBarError(final String message, final int errorDuration)
	{
		final CoordinatorLayout snackbarAnchor = getSnackbarAnchor();

		// Without a CoordinatorLayout with id root, the message falls back to a short toast.
		if (snackbarAnchor == null) {
			Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
		}
		else {
			// The previous snackbar is dismissed first so that only one error snackbar is shown at
			// a time.
			if (snackbar != null) {
				snackbar.dismiss();
			}

			snackbar = BaseSnackBar.createSnackBarError(
				getBaseContext(), snackbarAnchor, message, "", null, errorDuration
			);
			snackbar.show();
		}
	}

	/**
	 * Shows a snackbar the caller built. Without an anchor, its text is read from the
	 * snackbar_text view and shown as a toast, and the snackbar is neither shown nor stored.
	 */
	public void showSnackBar(Snackbar snackbar)
	{
		final CoordinatorLayout snackbarAnchor = getSnackbarAnchor();
		if (snackbarAnchor == null) {
			final TextView snackBarText = snackbar
				.getView().findViewById(R.id.snackbar_text);
			Toast.makeText(getBaseContext(), snackBarText.getText(), Toast.LENGTH_SHORT).show();
		}
		else {
			if(this.snackbar != null) {
				this.snackbar.dismiss();
			}

			this.snackbar = snackbar;
			snackbar.show();
		}
	}

	public void dismissSnackbar()
	{
		if(snackbar != null) {
			snackbar.dismiss();
		}
	}

	/**
	 * Delegates to ViewUtils so dialogs are shown the same way across screens.
	 */
	public void showDialog(final DialogFragment dialogFragment)
	{
		ViewUtils.showDialog(this, dialogFragment);
	}

}
