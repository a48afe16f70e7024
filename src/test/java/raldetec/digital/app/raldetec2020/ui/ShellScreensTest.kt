/*
 * Drives the app shell through AppHost. Activities are launched from intents built for deep links,
 * buttons are clicked by their text, queued work is run with AppHost.run, and the next started
 * activity is taken with AppHost.next. The launcher path goes through the consent, the intro and
 * the shop search to the main screen. Other tests open routes directly, drive the splash presenter
 * with a failing user source, or answer recorded image requests in a chosen order.
 */
package raldetec.digital.app.raldetec2020.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dratarel.wsmodule.core.Response
import com.dratarel.wsmodule.core.ServiceResult
import com.dratarel.wsmodule.models.ImagePoolType
import com.dratarel.wsmodule.remote.Images
import de.raldetec.app.data.image.source.ImageRepository
import de.raldetec.database.entity.DbUser
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.features.FeatureScreens
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.databinding.ViewShopNewsBinding
import raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingActivity
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020MainActivity
import raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter.NewsletterTeaserSourceItem
import raldetec.digital.app.raldetec2020.ui.splash.SplashContract
import raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter
import raldetec.digital.app.recyclerview.BaseAdapter
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity
import raldetec.digital.shop.search.R as SR
import raldetec.digital.shopsearch.ui.ShopSearchActivity

/** The app shell's screens as a user reaches them: from the launcher, the tabs and the deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellScreensTest {

    @After
    fun endProcess() = AppHost.endProcess()

    /**
     * Launching with no link is expected to start at the privacy consent, and "Allow all" accepts
     * it; the caller takes the following screen with AppHost.next.
     */
    private fun consent() {
        val consent = AppHost.launch(AppHost.intentFor(null))
        assertEquals(PrivacyConsentActivity::class.java, consent.javaClass)
        AppHost.click(consent, "Allow all")
    }

    @Test
    fun launcherLeadsThroughThePrivacyConsentAndTheIntroToTheShopChoiceAndOnToTheMainScreen() {
        consent()
        val intro = AppHost.next()!!
        assertEquals(OnboardingActivity::class.java, intro.javaClass)
        assertTrue(AppHost.screenText(intro).containsAll(listOf("Welcome", "Log in", "Try the app")))

        AppHost.click(intro, "Try the app")
        AppHost.click(intro, "Continue without account")
        val shops = AppHost.next()!!
        assertEquals(ShopSearchActivity::class.java, shops.javaClass)

        // The search field is used only after the search button is pressed, and the query is sent
        // the way the keyboard's search key sends it.
        shops.findViewById<View>(SR.id.searchBtn)!!.performClick()
        shops.findViewById<EditText>(SR.id.search_input)!!.apply { setText("Eppendorf") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Runs queued work so that the search results are on screen before a shop is chosen.
        AppHost.run()
        AppHost.click(shops, "Choose this shop")
        val main = AppHost.next()!!
        assertEquals(Raldetec2020MainActivity::class.java, main.javaClass)
        assertTrue(AppHost.screenText(main).containsAll(listOf("Welcome to Markt Eppendorf", "Eppendorfer Weg 88, 20259 Hamburg")))
    }

    /** The splash screen goes on to the intro when loading the user fails with an error other than an authentication one. */
    @Test
    fun splashGoesToTheIntroWhenLoadingTheUserFails() {
        val shown = mutableListOf<SplashContract.NavigationDestination>()
        // This View only records each destination, so the test sees every navigation the presenter
        // makes, in order.
        val presenter = SplashPresenter(object : SplashContract.View {
            override fun navigateTo(navigationDestination: SplashContract.NavigationDestination, bundle: Bundle?) {
                shown += navigationDestination
            }
        })
        val users = presenter.userDataSource
        // Kotlin delegation keeps every other member of the real user source and replaces only
        // observeUser, which fails with an IOException rather than an authentication error.
        presenter.userDataSource = object : UserDataSource by users {
            override fun observeUser(): Observable<DbUser> = Observable.error(java.io.IOException("user table not readable"))
        }
        presenter.checkLoginState()
        AppHost.run(1000)
        presenter.shutdown()
        // Exactly one navigation is expected, and it must go to INTRO; a second navigation or
        // another destination makes the lists differ.
        assertEquals(listOf(SplashContract.NavigationDestination.INTRO), shown)
    }

    @Test
    fun mainScreenShowsTheOverviewAndSwitchesTabs() {
        val main = AppHost.launch(AppHost.intentFor("raldetec://main"))
        assertEquals(Raldetec2020MainActivity::class.java, main.javaClass)
        assertTrue(AppHost.screenText(main).containsAll(listOf("Your status", "Start", "Benefits", "Shopping list", "More")))

        AppHost.click(main, "Shopping list")
        assertTrue(AppHost.screenText(main).contains("Your shopping list is empty"))
    }

    /** The main screen's news: the newsletters of the news kind for the user's shop; a tap opens one. */
    @Test
    @Config(qualifiers = "h2400dp")
    fun mainScreenShowsTheShopsNewsAndOpensOne() {
        // A shop is chosen before the launch because the news shown are those of the user's shop.
        FeatureScreens.chooseShop()
        val main = AppHost.launch(AppHost.intentFor("raldetec://main"))
        // The news arrive after the launch, so queued work runs before the text is read; the tall
        // screen set by the qualifier gives the overview room for the news section.
        AppHost.run(3000)
        val shown = AppHost.screenText(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("News from your shop", "Neue Öffnungszeiten")))

        AppHost.click(main, "Neue Öffnungszeiten")
        val detail = AppHost.next()!!
        val text = AppHost.screenText(detail)
        assertTrue(text.toString(), text.containsAll(listOf("Neue Öffnungszeiten", "Ab sofort haben viele Märkte samstags bis 22 Uhr geöffnet.")))
    }

    /**
     * The news images by id, as a recycled news card asks for them: an id is not served another id's address
     * (1 at 2300x300 and 12 at 300x300 join to the same digits), and a card rebound to a known image keeps it
     * when the lookup of the image it showed before answers late.
     */
    @Test
    @Config(qualifiers = "mdpi")
    fun newsImagesKeepToTheImageEachCardAskedForLast() {
        val context = RuntimeEnvironment.getApplication()
        // Each request the repository sends is recorded with its id and callback and stays
        // unanswered until answer is called, so the test decides the order in which answers come
        // back.
        val asked = mutableListOf<Pair<Int, Response<String>>>()
        val images = object : Images(context) {
            override fun getImageUrl(imageId: Int, imagePoolType: ImagePoolType, maxWidth: Int, maxHeight: Int,
                                     scale: Float?, watermark: Boolean, callback: Response<String>) {
                asked += imageId to callback
            }
        }
        // Completes the i-th recorded request with status 200 and a file URL that carries that
        // request's id, so the URL on the view shows whose answer it took.
        fun answer(i: Int) = asked[i].second.onFinished(ServiceResult<String>().apply { setHttpStatus(200); setResult("file:///news/${asked[i].first}.png") })
        val repository = ImageRepository(images, context)
        // Each call inflates a fresh news layout; the id-1 load goes to a card of its own, and
        // news is the only card checked.
        val card = { ViewShopNewsBinding.inflate(LayoutInflater.from(context)).imageShopNews }
        val news = card()

        // Written out, 1 followed by 2300 and 300 reads 12300300, and so does 12 followed by 300
        // and 300; the checks below expect the two ids to stay apart.
        repository.loadImage(1, 2300, 300, card(), ImagePoolType.NEWSLETTER)
        answer(0)
        repository.loadImage(12, 300, 300, news, ImagePoolType.NEWSLETTER)
        answer(1)
        // The card is rebound to id 5, whose lookup stays unanswered, and then back to id 12
        // before that answer comes.
        repository.loadImage(5, 300, 300, news, ImagePoolType.NEWSLETTER)
        repository.loadImage(12, 300, 300, news, ImagePoolType.NEWSLETTER)
        answer(2)
        // Only three lookups are expected, so the repeated id 12 has to be served without asking
        // Images again, and id 5's late answer must not replace it.
        assertEquals(listOf(1, 12, 5), asked.map { it.first })
        // Glide keeps its request on the view under this tag, and the text of the request names
        // the model it loaded, here the URL that carries the id.
        val shown = news.imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        assertTrue(shown, "model=file:///news/12.png" in shown)
    }

    /**
     * A guest's newsletter teaser opens the stand-in's sign-up page in the browser. This brand's overview keeps the
     * teaser's item but draws no card (NewsletterTeaserPresenter.updateVisibility), so the item is tapped as its button is.
     */
    @Test
    fun guestsNewsletterTeaserOpensTheSignUpPage() {
        val main = AppHost.launch(AppHost.intentFor("raldetec://main"))
        (main.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseAdapter)
            .findFirstItem(NewsletterTeaserSourceItem::class.java)!!.onSubscribeClick()
        // The browser intent is taken from the activity's own queue of started intents.
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // URL.readText fetches the page over the network, so the sign-up page's server must answer
        // while the test runs.
        assertTrue(java.net.URL(page.dataString).readText().contains("<h2>Newsletter abonnieren</h2>"))
    }

    @Test
    fun moreMenuOpensTheSettingsInTheComposeHost() {
        val main = AppHost.launch(AppHost.intentFor("raldetec://main"))
        AppHost.click(main, "More")
        assertTrue(AppHost.screenText(main).containsAll(listOf("Find a shop", "Settings", "Imprint")))

        AppHost.click(main, "Settings")
        // Settings open in another activity, the Compose host, and not inside the main screen.
        val settings = AppHost.next()!!
        assertEquals(MainComposeActivity::class.java, settings.javaClass)
        // The version and build the manifest gives.
        assertTrue(AppHost.screenText(settings).containsAll(listOf("Settings", "Notifications", "Open source licences", "1.7.1", "18491")))
    }

    @Test
    fun welcomeLinkShowsTheWelcomeCardAndGoesWhereItsDirectionSays() {
        // follow = 0 keeps the welcome screen itself rather than whatever it opens next, so its
        // card can be read.
        val welcome = AppHost.launch(AppHost.intentFor("raldetec://welcome-migration?direction=MARKET_SEARCH"), follow = 0)
        assertEquals(OnboardingActivity::class.java, welcome.javaClass)
        assertTrue(AppHost.screenText(welcome).containsAll(listOf("Choose your shop", "Find a shop")))
        AppHost.click(welcome, "Find a shop")
        assertEquals(ShopSearchActivity::class.java, AppHost.next()!!.javaClass)
    }

    @Test
    fun welcomeLinkWithAnUnknownDirectionGoesOnToTheOverview() {
        // The lowercase market_search does not match MARKET_SEARCH, so the direction counts as
        // unknown and "Find a shop" leads to the overview instead of the shop search.
        val welcome = AppHost.launch(AppHost.intentFor("raldetec://welcome-migration?direction=market_search"), follow = 0)
        AppHost.click(welcome, "Find a shop")
        assertEquals(Raldetec2020MainActivity::class.java.name, shadowOf(welcome.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun detailLinkWhoseIdTheScreenCannotReadClosesIt() {
        // The id is written in hexadecimal form, and the detail screen is expected to finish at
        // once instead of showing anything.
        val detail = AppHost.launch(AppHost.intentFor("raldetec://gift-certificate-detail?id=0x1F"), follow = 0)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun promotionCodeLinkOpensItsLandingPageOnceTheConsentIsGiven() {
        // The consent is given first and AppHost.next takes the screen after it, so the landing
        // page opens with the consent already stored.
        consent()
        AppHost.next()
        val landing = AppHost.launch(AppHost.intentFor("raldetec://main/promotioncodes?promotion_code=SUMMER24"))
        assertEquals(Raldetec2020StandAloneActivity::class.java, landing.javaClass)
        assertTrue(AppHost.screenText(landing).contains("SUMMER24"))
    }

    /**
     * An app older than the minimum version that the service discovery is started with: the forced update shows,
     * and "Update now" opens the app's store entry.
     */
    @Test
    fun appBelowTheMinimumVersionIsToldToUpdate() {
        // The property raises the minimum version above the app's own before the launch; the
        // finally block clears it, so later tests in the same JVM are not told to update.
        System.setProperty("standin.minVersion", "99.0")
        try {
            val main = AppHost.launch(AppHost.intentFor("raldetec://main"))
            AppHost.run(3000)
            assertTrue(AppHost.screenText(main).toString(), AppHost.screenText(main).contains("Update required"))
            AppHost.click(main, "Update now")
            val store = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=de.beverage.app", store.dataString)
        } finally {
            System.clearProperty("standin.minVersion")
        }
    }
}
