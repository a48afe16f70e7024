/*
 * Shows a list of institutions as RecyclerView rows with a name, a BIC and a logo.
 * onCreateViewHolder inflates the institution row layout. onBindViewHolder fills in the texts,
 * starts a coroutine that fetches the logo on the IO dispatcher and hands it back to the UI
 * thread, and attaches a click handler. A click sends the institution to the presenter as a JSON
 * string through takeData, then calls next. Rows whose logo has been shown are collected in
 * children, which getAllChildViews returns.
 */
package de.rentavex.mComSDK.helper

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.rentavex.mComSDK.R
import de.rentavex.mComSDK.domain.Institution
import de.rentavex.mComSDK.services.getBitmapFromURL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class InstitutionsAdapter(private val mBanks: List<Institution>, private val appId: String, private val presenter: SdkInterface.IPresenter, private val showAll: Boolean, private val activity: FragmentActivity?): RecyclerView.Adapter<InstitutionsAdapter.ViewHolder>() {
    /**
     * showLogo appends to this on every logo it shows, so a recycled row can be added more than
     * once. Nothing in this class removes entries.
     */
    val children: ArrayList<LinearLayout> = ArrayList()

    fun getAllChildViews(): ArrayList<LinearLayout> {
        return children
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bankView = LayoutInflater.from(parent.context).inflate(R.layout.institution, parent, false)
        return ViewHolder(bankView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val bankObj = mBanks[position]
        val bankLayout = viewHolder.parent
        val bankName = viewHolder.nameTextView
        val bankBic = viewHolder.bicTextView
        val bankLogo = viewHolder.imageView
        val bankLogoUrlPreserver = viewHolder.logoUrl
        val applicationId = this.appId
        bankName.text = bankObj.name
        bankBic.text = bankObj.bic
        // Keeps the 84x84 logo URL alongside the row
        bankLogoUrlPreserver.text = bankObj.icon!!.resolutions.get("84x84")
        // Written from the background coroutine before the UI-thread block reads it.
        var logoBitmap: Bitmap? = null
        // Load the logo off the main thread, then show it on the UI thread
        CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
            // Each icon must be non-null, or the !! throws. The fetch runs on the IO dispatcher,
            // and await suspends until the bitmap arrives.
            val remoteLogo = getBitmapFromURL(bankObj.icon!!.url)
            logoBitmap = remoteLogo.await()
            // With a null activity the logo is never shown, and the row is never added to
            // children.
            activity?.runOnUiThread {
                // The holder may have been rebound while the download ran. For example, if it was
                // bound at 3 and then rebound at 12, the late bitmap for 3 is dropped.
                if (viewHolder.adapterPosition == position) {
                    showLogo(bankLogo, logoBitmap, bankLayout)
                }
            }
        }
        bankLayout.setOnClickListener {
            // The handler reads the row's text views at click time, not the values bound here.
            onItemClick(bankName, bankBic, bankObj, applicationId, this, it)
        }
    }

    private fun onItemClick(bankName: TextView, bankBic: TextView, bank: Institution, applicationId: String, adapter: InstitutionsAdapter, view: View) {
        val bankObj = Bundle()
        bankObj.putString("bankName", bankName.text.toString())
        bankObj.putString("bic", bankBic.text.toString())
        bankObj.putString("icon", bank.icon!!.url)
        bankObj.putString("id", bank.id)
        bankObj.putString("applicationId", applicationId)
        // JSONObject.quote wraps each value in quotes and escapes it, so a name such as Bank "A"
        // becomes "Bank \"A\"" and the string stays valid JSON.
        presenter.takeData("{ \"name\": ${JSONObject.quote("${bankName.text}")}, \"bic\": ${JSONObject.quote("${bankBic.text}")}, \"logoUrl\": ${JSONObject.quote("${bank.icon!!.url}")}, \"institutionId\": ${JSONObject.quote("${bank.id}")}, \"applicationId\": ${JSONObject.quote(applicationId)} }")
        // Called with the default empty type, after takeData, so the presenter already holds the
        // selection when it moves on.
        presenter.next()
    }

    /**
     * Sets the bitmap, where null clears the image, makes the row visible and records it in
     * children.
     */
    private fun showLogo(view: ImageView, bitmap: Bitmap?, layout: LinearLayout) {
        if(showAll){
            view.setImageBitmap(bitmap)
            layout.visibility = View.VISIBLE
        }else{
            view.setImageBitmap(bitmap)
            layout.visibility = View.VISIBLE
        }
        children.add(layout)
    }

    override fun getItemCount() = mBanks.size

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val nameTextView: TextView = itemView.findViewById(R.id.bank_name)
        val bicTextView: TextView = itemView.findViewById(R.id.bank_bic)
        val imageView: ImageView = itemView.findViewById(R.id.bank_logo)
        val logoUrl: TextView = itemView.findViewById(R.id.bank_logo_url_preserver)
        /**
         * The row layout must contain a LinearLayout with this id.
         */
        val parent: LinearLayout = itemView.findViewById(androidx.constraintlayout.widget.R.id.parent)
    }
}
