package raldetec.digital.shopsearch.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment

import raldetec.digital.shop.search.R

/**
 * The shop search navigation graph of ShopSearchActivity: the shop search screen alone. Its
 * arguments are the ShopSearchFragmentArgs bundle the activity passes with the graph.
 */
fun NavController.createSearchNavigation(): NavGraph =
    createGraph(id = R.id.search_navigation, startDestination = R.id.shopSearchFragment) {
        fragment<ShopSearchFragment>(R.id.shopSearchFragment)
    }
