/*
 * Shows shops in one of two RecyclerViews from the same binding: an expanded, scrollable list and
 * a collapsed one holding a single item. setCollapsed and setExpanded swap which of the two is
 * visible. Callers fill each list through its BaseAdapter and can wait on onViewCreatedSubject for
 * the view to exist. Both recyclers are reached through lazies that onCreateView resets, so any
 * method touching them must run after onCreateView.
 */
package raldetec.digital.shopsearch.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.raldetec.sdk.Shop

import raldetec.digital.app.recyclerview.BaseAdapter
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.shop.search.R
import raldetec.digital.shop.search.databinding.FragmentListBinding

import io.reactivex.rxjava3.subjects.SingleSubject

import kotlin.Lazy

class ShopsListFragment : Fragment() {

    lateinit var binding: FragmentListBinding

    /**
     * Emits true once per fragment, because a SingleSubject keeps only its first value, so a
     * recreated view does not signal again.
     */
    val onViewCreatedSubject: SingleSubject<Boolean> = SingleSubject.create()

    val expandedAdapter = BaseAdapter()
    val collapsedAdapter = BaseAdapter()

    /**
     * Resolved on first access, which must come after onCreateView has set the binding, and kept
     * until onCreateView inflates a new view.
     */
    private var collapsedRecyclerLazy: Lazy<RecyclerView> = lazy { findCollapsedRecycler() }
    private var expandedRecyclerLazy: Lazy<RecyclerView> = lazy { findExpandedRecycler() }

    private val collapsedRecycler: RecyclerView
        get() = collapsedRecyclerLazy.value

    private val expandedRecycler: RecyclerView
        get() = expandedRecyclerLazy.value

    /**
     * The expanded list's layout manager reads this on every scroll check, so changing it takes
     * effect without rebuilding anything.
     */
    var scrollingEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListBinding.inflate(inflater)
        // Both lazies are replaced here because an already resolved one would still hand out the
        // RecyclerView of the previous binding after the view is recreated.
        collapsedRecyclerLazy = lazy { findCollapsedRecycler() }
        expandedRecyclerLazy = lazy { findExpandedRecycler() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is emitted before the recyclers get their layout managers and adapters, so a
        // subscriber that acts at once sees them unset.
        onViewCreatedSubject.onSuccess(true)
        setupExpandedRecyclerView()
        setupCollapsedRecyclerView()
    }

    private fun setupCollapsedRecyclerView() {
        val collapsedRecycler = collapsedRecycler
        // The collapsed list shows a single item, so vertical scrolling is switched off entirely.
        collapsedRecycler.layoutManager = object : LinearLayoutManager(collapsedRecycler.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        collapsedRecycler.adapter = collapsedAdapter
    }

    private fun setupExpandedRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(expandedRecycler.context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.shoplist_divider)?.let {
                setDrawable(it)
            }
        }
        expandedRecycler.apply {
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return scrollingEnabled && super.canScrollVertically()
                }
            }
            isNestedScrollingEnabled = false
            adapter = expandedAdapter
            addItemDecoration(dividerItemDecoration)
        }
    }

    fun scrollToShopWithId(shopId: Int) {
        // Matches by Shop id, so items whose payload is not a Shop never match.
        val position = expandedAdapter.dataSource.indexOfFirst { (it.payload as? Shop)?.id == shopId }
        (expandedRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    fun setCollapsed() {
        collapsedRecycler.visibility = View.VISIBLE
        expandedRecycler.visibility = View.GONE
    }

    fun setCollapsedItem(item: BaseDataSourceItem<*>) {
        // Replaces whatever was shown with exactly this one item.
        collapsedAdapter.setItems(listOf(item))
    }

    fun setExpanded() {
        val selectedShopId = collapsedAdapter.dataSource.firstOrNull()?.payload?.let {
            (it as? Shop)?.id
        }
        if (selectedShopId != null) {
            expandedAdapter.dataSource.takeWhile {
                (it.payload as? Shop)?.id != selectedShopId
            }.size
        }
        collapsedRecycler.visibility = View.GONE
        expandedRecycler.visibility = View.VISIBLE
    }

    fun setExpandedItems(itemsList: List<BaseDataSourceItem<*>>) {
        expandedAdapter.setItems(itemsList)
    }

    private fun findCollapsedRecycler(): RecyclerView {
        return binding.collapsedRecycler
    }

    private fun findExpandedRecycler(): RecyclerView {
        return binding.expandedRecycler
    }
}
