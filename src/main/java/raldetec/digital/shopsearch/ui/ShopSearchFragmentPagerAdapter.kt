/*
 * Supplies ViewPager2 with pages taken in order from a fixed fragment list, and the page count
 * equals the list size.
 */
package raldetec.digital.shopsearch.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ShopSearchFragmentPagerAdapter(fa: Fragment, private val fragments: List<Fragment>) :
	FragmentStateAdapter(fa) {

	override fun createFragment(position: Int): Fragment {
		return fragments[position]
	}

	override fun getItemCount(): Int {
		return fragments.size
	}
}
