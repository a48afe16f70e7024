/*
 * Turns an optional URI into a NavigationTarget. A null URI, or one with no host or an empty host,
 * yields the overview target. Otherwise the host is turned into a MainMenu value with the help of
 * the Resources, and resolveTarget picks the matching target from the routes factory. The factory
 * is not passed to the constructor, so set must be called before fromUri or resolveTarget; until
 * then routesFactory is null and either call throws NullPointerException.
 */
package de.raldetec.app.navigation;

import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * User interface router.
 */
public class UiRouter implements NavigationRouter {

    public final Resources resources;
    /**
     * Mutable and null after construction; set replaces it, and each later lookup uses the newest
     * factory.
     */
    public DefaultRoutesFactory routesFactory;

    @Override
    public NavigationTarget fromUri(@Nullable Uri uri) {
        if (uri == null) {
            return routesFactory.getOverviewTarget();
        } else {
            String host = uri.getHost();
            // A URI without a host (for example one with no authority part) falls back to the
            // overview, the same as an empty host.
            if (host == null || host.isEmpty()) {
                return routesFactory.getOverviewTarget();
            } else {
                // The host string and the Resources together pick the MainMenu entry; for example,
                // a host that fromHost maps to SCAN ends at getScanTarget.
                MainMenu menu = MainMenu.Companion.fromHost(resources, uri.getHost());
                return resolveTarget(menu);
            }
        }
    }

    public UiRouter(Resources resources) {
        this.resources = resources;
    }

    public final NavigationTarget resolveTarget(MainMenu menu) {
        switch (menu) {
            case SCAN:
                return routesFactory.getScanTarget();
            case ACTION_SHOPPING_CART:
                return routesFactory.getShoppingCartTarget();
            case ACTION_TRACING:
                return routesFactory.getTracingTarget();
            case ACTION_CATALOG_HANDOUT:
                return routesFactory.getCatalogHandout();
            case ACTION_RESET_APP_SUCCESS:
                return routesFactory.getResetAppSuccessTarget();
            case PAYMENT_PIN:
                return routesFactory.getPaymentPayPinTarget();
            case PROFILE_ENABLE_BIOMETRIC:
                return routesFactory.getPaymentBiometricPinTarget();
            case CANCELLATION:
                return routesFactory.getReceiptCancellationTarget();
            case TRACING_SCANNER:
                return routesFactory.getTracingScanner();
            case INTRO:
                return routesFactory.getIntroTarget();
            case IMPRINT:
                return routesFactory.getImprintTarget();
            case CONTACT:
                return routesFactory.getContactTarget();
            case USER_STATUS_STAGE:
                return routesFactory.getUserStatusStageTarget();
            case NEWS_DETAIL:
                return routesFactory.getNewsDetailTarget();
            // Every MainMenu constant without its own case lands here and gets the overview
            // target, the same result a null URI gets.
            default:
                return routesFactory.getOverviewTarget();
        }
    }


    /**
     * Returns this so the call can be chained, as NavigationModule does right after building the
     * router.
     */
    @Override
    public NavigationRouter set(DefaultRoutesFactory routesFactory) {
        this.routesFactory = routesFactory;
        return this;
    }
}
