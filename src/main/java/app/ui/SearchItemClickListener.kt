package app.ui

import android.view.View
import app.adapter.BaseQuickAdapter
import app.adapter.listener.OnItemClickListener
import app.model2.ViewTypedEntry

class SearchItemClickListener(val fragment: SearchFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as ViewTypedEntry

        when (item.viewType) {
            1 -> {
                // Type 1 rows carry a plain String keyword; any other item type here throws
                // ClassCastException.
                val key = item.item as String
                fragment.binding.searchInput.setText(key)
                fragment.binding.searchInput.dismissDropDown()
                fragment.isLoadMore = false
                fragment.searchText2(key)
            }

            2 -> {
                // Type 2 rows pass the tapped position to updateObserver; other types are ignored.
                fragment.updateObserver(fragment.initialPosition, position, false)
            }
        }
    }
}
