/*
 * Shows each shop in shopList as a tappable text row with its name, address and location, and
 * starts a route to that shop when the row is tapped. Assigning shopList refreshes the adapter.
 * The shop reaches the click handler through the row's tag.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import de.raldetec.database.entity.DbShop
import de.raldetec.util.IntentUtils

import raldetec.digital.app.raldetec2020.R

import java.util.Locale

class DetailShopPagerAdapter(private val activity: Activity) : BaseAdapter() {

    /**
     * Only assigning a new list triggers notifyDataSetChanged. Mutating the existing list in place
     * does not.
     */
    var shopList: List<DbShop> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = shopList.size

    /**
     * getItem and getItemId return null and 0 for every position, and rows are built straight from
     * shopList.
     */
    override fun getItem(i: Int): Any? = null

    override fun getItemId(i: Int): Long = 0

    @SuppressLint("ViewHolder")
    override fun getView(i: Int, ignoredView: View?, viewGroup: ViewGroup): View {
        val itemView = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.view_detail_action, viewGroup, false)

        shopList[i].let { shop ->
            (itemView as TextView).apply {
                val address = shop.address
                text = address
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_marktsuche, 0, 0, 0)
                // Each %s field lands on its own line, giving three lines: name, address,
                // location.
                text = String.format(Locale.GERMAN, "%s\n%s\n%s", shop.name, address, shop.location)
                tag = shop
                setOnClickListener { startRoute(this) }
            }
        }

        return itemView
    }

    /**
     * The shop is read back from the tag set in getView, and a view without a DbShop tag fails the
     * cast.
     */
    private fun startRoute(view: View) {
        (view.tag as DbShop).let { shop ->
            val latitude = shop.lat
            val longitude = shop.lng
            IntentUtils.startRouteIntent(activity, latitude, longitude, shop.name)
        }
    }
}
