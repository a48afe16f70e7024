/*
 * Holder that exposes its root view as containerView so adapters can look up child views.
 */
package raldetec.digital.app.recyclerview.background

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class BackgroundViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    override val containerView: View = itemView
}
