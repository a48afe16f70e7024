/*
 * Builds the analytics dimension arrays for call, route and website clicks on the shop detail
 * screen. Each function combines a fixed action label and placement texts with the page's value,
 * the shop's region alias and id, and a campaign value derived from the page through ScreenExtras.
 * @file:JvmName makes them callable from Java as static methods of ShopDetailDimensionHelper.
 */
@file:JvmName("ShopDetailDimensionHelper")

package de.raldetec.app.ui.shops.detail

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ScreenExtras
import de.raldetec.analytics.data.create
import de.raldetec.sdk.Shop

/**
 * Unlike the other two arrays, this one also sends an empty URL dimension and passes shop.id as
 * is, giving eight entries instead of seven.
 */
fun getCallClickedDimension(shop: Shop, page: Page) = arrayOf(
    create(Dimension.Name.ADVERTISER_ID, "Telefonisch"),
    create(Dimension.Name.CREATION, page.value),
    create(Dimension.Name.GENERAL_PLACEMENT, "Marktinfos"),
    create(Dimension.Name.DETAILED_PLACEMENT, "Markt kontaktieren"),
    create(Dimension.Name.URL, ""),
    create(Dimension.Name.VARIANT, shop.regionAlias),
    create(Dimension.Name.FORMAT, shop.id),
    create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value))
)

/**
 * One page value feeds both CREATION and, through ScreenExtras, CAMPAIGN_ID, so the two always
 * describe the same page.
 */
fun getRouteClickedDimensionOnMarketDetail(shop: Shop, page: Page) = arrayOf(
    create(Dimension.Name.ADVERTISER_ID, "Link"),
    create(Dimension.Name.CREATION, page.value),
    create(Dimension.Name.GENERAL_PLACEMENT, "Marktinfos"),
    create(Dimension.Name.DETAILED_PLACEMENT, "Route berechnen"),
    create(Dimension.Name.VARIANT, shop.regionAlias),
    create(Dimension.Name.FORMAT, shop.id.toString()),
    create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value))
)

/**
 * Uses Website as both ADVERTISER_ID and DETAILED_PLACEMENT; otherwise it matches the route array.
 */
fun getWebsiteLinkClickedDimensionOnMarketDetail(shop: Shop, page: Page) = arrayOf(
    create(Dimension.Name.ADVERTISER_ID, "Website"),
    create(Dimension.Name.CREATION, page.value),
    create(Dimension.Name.GENERAL_PLACEMENT, "Marktinfos"),
    create(Dimension.Name.DETAILED_PLACEMENT, "Website"),
    create(Dimension.Name.VARIANT, shop.regionAlias),
    create(Dimension.Name.FORMAT, shop.id.toString()),
    create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value))
)
