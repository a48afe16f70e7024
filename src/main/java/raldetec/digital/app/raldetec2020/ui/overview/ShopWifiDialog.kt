package raldetec.digital.app.raldetec2020.ui.overview

/**
 * Launch the shop wifi dialog.
 */
internal suspend fun OverviewPresenter.showShopWifiDialog() {
    // Callable only from a coroutine or another suspend function, since it is declared suspend.
    view.showShopWifiDialog()
}
