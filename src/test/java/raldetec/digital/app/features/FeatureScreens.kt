package raldetec.digital.app.features

import android.app.Activity
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shop.ShopRepository
import de.raldetec.app.data.shop.ShopUpdateResult
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.Shop
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import raldetec.digital.app.raldetec2020.AppHost

/** Opening the features' screens from their links, as the app does, for the tests of this folder. */
object FeatureScreens {

    fun open(link: String): Activity = AppHost.launch(AppHost.intentFor(link))

    fun text(activity: Activity) = AppHost.screenText(activity)

    fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The user's shop: the app has started (its main screen) and announced its start to the shop
     * service, the shop is read from the shop service and kept as the active favourite, as the
     * shop search's "favourite" step (AddFavoriteShopUseCase) keeps it.
     */
    fun chooseShop(shopId: Int = 101): Shop {
        open("raldetec://main-shopping-list")
        val data = BaseApplication.getDataComponent()
        // The start announcement the shop service waits for (the app sends it once per process start).
        data.provideUserDataSource().notifyAppStart().subscribe({}, {})
        var shop: Shop? = null
        (data.provideShopDataSource() as ShopRepository).singleShopByIdFromSdk(shopId)
            .subscribe({ shop = (it as ShopUpdateResult.Updated).shop }, { it.printStackTrace(System.out) })
        repeat(20) { if (shop == null) AppHost.run(1000) }
        data.provideUserDataSource().saveShop(DbShop.Builder(shop!!, DbShop.Type.FAVORITE, true).build()).subscribe()
        AppHost.run(1000)
        return shop!!
    }
}
