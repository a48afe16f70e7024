package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.database.entity.DbUser
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenter implementation that shares everything we'll need.
 *
 * This presenter will load the currently used shops and favored shops of our user, and allow us
 * to load coupon/promotion data into it's views. It also provides us the relevant [favoriteShopIds]
 * and the [activeShopId] from the user's profile.
 */
abstract class BaseDetailPresenter<V : BaseDetailContract.View>(
	val view: V,
	var itemId: Int
) : BaseDetailContract.Presenter {

	/**
	 * When opened by promotion code, itemId stays 0.
	 */
	constructor(view: V, promotionCode: String?) : this(view, 0) {
		this.promotionCode = promotionCode
	}

	@Inject
	lateinit var analyticsManager: AnalyticsManager

	@Inject
	lateinit var userDataSource: UserDataSource

	// Set when the detail is opened by promotion code
	var promotionCode: String? = null

	override val compositeDisposable: CompositeDisposable = CompositeDisposable()

	protected val favoriteShopIds: MutableList<Int> = mutableListOf()
	var dbUser: DbUser? = null
	protected var activeShopId: Int = 0

	override fun init() {
		loadUser()
	}

	override fun onReload() {}

	override fun shutdown() {
		// clear() disposes every subscription but leaves the composite usable.
		compositeDisposable.clear()
	}

	private fun loadUser() {
		val disposable = userDataSource.observeUser()
			.firstElement()
			.subscribe { dbUser ->
				this.dbUser = dbUser

				val shops = dbUser.shops
				val selectedShop = shops.activeShop

				shops.favorites.forEach { shop ->
					favoriteShopIds.add(shop.shopId)
				}
				// A user without an active shop leaves activeShopId at 0.
				activeShopId = selectedShop?.shopId ?: 0

				// The promotion-code load takes precedence; the active-shop load runs only
				// when no promotion code is set.
				promotionCode?.let {
					val itemDisposable = loadItem(it)

					compositeDisposable.add(itemDisposable)
				}

				// Without an active shop, no shop-based load is started.
				if (promotionCode == null) selectedShop?.let {
					val itemDisposable = loadItem(it.shopId, dbUser.cardId, favoriteShopIds)

					compositeDisposable.add(itemDisposable)
				}
			}

		compositeDisposable.add(disposable)
	}
}
