/*
 * Feeds each catalogue page image URL into its own CatalogPageFragment, giving one ViewPager2 page
 * per list entry.
 */
package de.raldetec.app.ui.offer.catalog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CatalogPagerAdapter(
    fragment: Fragment,
    private val catalogLinks: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = catalogLinks.size

    override fun createFragment(position: Int) = CatalogPageFragment().apply {
        imageUrl = catalogLinks[position]
    }
}
