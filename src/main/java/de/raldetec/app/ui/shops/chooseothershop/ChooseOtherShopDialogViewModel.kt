/*
 * Holds the Compose state shown by the shop-choice dialog and performs the change. setData must
 * run first: it stores the shop and fills name, address and distance, and changeShop then reports
 * through its callback whether the shop was added to favorites.
 */
package de.raldetec.app.ui.shops.chooseothershop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase
import de.raldetec.app.ui.shops.ShopsViewType
import de.raldetec.extensions.onNullDefault
import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class ChooseOtherShopDialogViewModel @Inject constructor(
    private val addFavoriteShopUseCase: AddFavoriteShopUseCase
) : ChooseOtherShop.ViewModel {

    override val shopName = mutableStateOf("")
    override val shopAddress = mutableStateOf("")
    override val distanceBeforeDecimal = mutableStateOf(0)
    override val distanceAfterDecimal = mutableStateOf(0)

    private var shop: Shop? = null

    fun changeShop(onShopChanged: (Boolean) -> Unit) {
        // With no shop set the callback gets false; an error or any status other than
        // AddedToFavorites also gives false.
        shop?.let { sdkShop ->
            addFavoriteShopUseCase.create(
                AddFavoriteShopUseCase.AddFavoriteShopUseCaseDataHolder(
                    sdkShop,
                    ShopsViewType.UNKNOWN,
                    0
                )
            ).subscribeBy(
                onError = { onShopChanged(false) },
                onNext = {
                    onShopChanged(it is AddFavoriteShopUseCase.AddStatus.AddedToFavorites)
                }
            )
        }.onNullDefault {
            onShopChanged(false)
        }
    }

    fun setData(data: ChooseOtherShopDialog.DialogData) {
        this.shop = data.shop
        shopName.value = data.shop.name ?: ""
        shopAddress.value = data.shop.address ?: ""
        distanceBeforeDecimal.value = data.distanceInMeter / 1000
        // Truncated tenths digit: 2345 m gives 2.345 - 2 = 0.345, times 10 is 3.45, so 3, read
        // with the 2 above as 2.3 km.
        distanceAfterDecimal.value =
            ((data.distanceInMeter / 1000.0 - (data.distanceInMeter / 1000)) * 10).toInt()
    }
}
