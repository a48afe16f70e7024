/*
 * Hosts a single content fragment chosen from a deep-link URI and styles the activity around it.
 * On creation it takes the URI from the intent data or else from the deeplink extra, and asks the
 * application's NavigationRouter for a NavigationTarget. It then applies the target's theme,
 * toolbar layout and close type before swapping in the target's fragment. The static
 * getNavigationIntent helpers build view intents limited to this app's package, and intent extras
 * can redirect back and up presses.
 */
package de.raldetec.app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.navigation.NavigationRouter;
import de.raldetec.app.navigation.NavigationTarget;
import de.raldetec.app.navigation.NavigationTargetView;
import de.raldetec.app.util.UriGenerator;

public class SubActivity extends BaseActivity implements NavigationTargetView {

    public static final String CONTENT_FRAGMENT = "CONTENT_FRAGMENT";
    public static final String URI_DEEPLINK = "deeplink";
    public static final String FINISH_ON_BACK_PRESS = "FINISH_ON_BACK_PRESS";

    public static final String RALDETEC2020 = "RALDETEC2020";
    public static final String EXTRA_OVERRIDE_BACK_SCHEME = "EXTRA_OVERRIDE_BACK_SCHEME";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Holds the enter transition so it does not run before the target's layout and fragment
        // are set up by the next call.
        postponeEnterTransition();

        navigateToCurrentTarget();

    }

    @Override
    public void handleToolbarType(int title, ToolbarType toolbarType) {

        // Non-custom toolbars always get a fresh activity_base layout. A custom toolbar keeps any
        // current layout that already has an R.id.content container, and falls back to
        // activity_fragment_container only when none is found.
        if (toolbarType != ToolbarType.CUSTOM) {
            setContentView(R.layout.activity_base);
        } else {
            if (findViewById(R.id.content) == null) {
                setContentView(R.layout.activity_fragment_container);
            }
        }
        super.handleToolbarType(title, toolbarType);
    }

    public static Intent getNavigationIntent(Context context, @StringRes int viewId, String... pathSegments) {
        Uri uri = UriGenerator.buildUri(context, viewId, pathSegments);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        // Login and intro screens start in a new task that clears the old one, so back cannot
        // return to the screens behind them.
        if (viewId == R.string.host_login || viewId == R.string.host_intro) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    /**
     * This method builds the intent for a destination route.
     * It takes bundle as extras.
     */
    public static Intent getNavigationIntent(Context context, @StringRes int viewId, Bundle extras) {
        // This calls the varargs overload with no path segments, so the login and intro task flags
        // apply here too.
        Intent navigationIntent = getNavigationIntent(context, viewId);
        navigationIntent.putExtras(extras);
        return navigationIntent;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    public void navigateToCurrentTarget() {

        NavigationRouter navigationRouter = BaseApplication.getNavigationComponent(this)
                .getNavigationRouter();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Fall back to the deeplink extra when the intent carries no data
        if (uri == null) {
            // An int extra above zero is read as a string resource that holds the URI; a string
            // extra reads as 0 through getIntExtra and is parsed directly. With neither data nor
            // extra, uri stays null and is passed to fromUri as it is.
            if (intent.hasExtra(URI_DEEPLINK)) {
                int uriId = intent.getIntExtra(URI_DEEPLINK, 0);
                if (uriId > 0) {
                    uri = Uri.parse(getString(uriId));
                }
                else {
                    uri = Uri.parse(intent.getStringExtra(URI_DEEPLINK));
                }
            }

        }
        NavigationTarget navigationTarget = navigationRouter.fromUri(uri);
        showTarget(navigationTarget);
    }

    @Override
    public void showTarget(NavigationTarget navigationTarget) {

        setTheme(navigationTarget.getThemeResId());
        handleToolbarType(navigationTarget.getTitleResId(), navigationTarget.getToolbarType());
        setCloseType(navigationTarget.getCloseType());
        // Both transparent themes also get a transparent toolbar with no shadow; this runs after
        // handleToolbarType, so the layout is already in place.
        if (navigationTarget.getThemeResId() == R.style.Theme_Raldetec_Transparent_Dark || navigationTarget.getThemeResId() == R.style.Theme_Raldetec_Transparent_Light) {
            setTransparentToolbar();
            setAppbarShadow(false);
        }
        replaceContentFragment(navigationTarget);

    }

    public final void replaceContentFragment(NavigationTarget navigationTarget) {

        Fragment contentFragment = findContentFragment();
        Fragment newFragment;
        Bundle extras = getIntent().getExtras();
        Class<?> fragmentClazz = navigationTarget.getFragmentClass();
        if (fragmentClazz != null) {
            newFragment = Fragment.instantiate(this, fragmentClazz.getName(), extras);
            // The fragment is replaced only when its class differs from the current one. Showing
            // the same target again therefore keeps the existing fragment, and the newly created
            // instance is discarded.
            if (contentFragment == null || !contentFragment.getClass()
                    .equals(newFragment.getClass())) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, newFragment, CONTENT_FRAGMENT)
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .commit();
            }
        }
    }

    public final Fragment findContentFragment() {

        return getSupportFragmentManager().findFragmentByTag(CONTENT_FRAGMENT);
    }

    @Override
    public void onBackPressed() {

        // Both branches fall through to super.onBackPressed, so the default back handling still
        // runs after finish or navigateBackScheme.
        if (getIntent().hasExtra(FINISH_ON_BACK_PRESS)) {
            finish();
        }
        else if (getIntent().hasExtra(EXTRA_OVERRIDE_BACK_SCHEME)) {
            navigateBackScheme();
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle the up button issues
        if (item.getItemId() == android.R.id.home) {
            if (getIntent().hasExtra(EXTRA_OVERRIDE_BACK_SCHEME)) {
                navigateBackScheme();
            } else {
                supportFinishAfterTransition();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void navigateBackScheme() {

        finish();

        // The target view id is read from the int extra, defaulting to 0 when it is absent, and
        // passed to UriGenerator. The task flags clear the back stack before that screen opens.
        Intent upIntent = new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(getBaseContext(), getIntent().getIntExtra(EXTRA_OVERRIDE_BACK_SCHEME, 0)));
        upIntent.setPackage(getActivity().getPackageName());
        upIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(upIntent);
    }
}
