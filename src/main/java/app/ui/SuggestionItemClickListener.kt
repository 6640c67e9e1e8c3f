/*
 * On picking a dropdown suggestion, hides the soft keyboard and runs a fresh search for the
 * suggestion's title.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import app.model2.TitleParcel

class SuggestionItemClickListener(val fragment: SearchFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.activity?.let {
            try {
                val inputManager: InputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // If nothing has focus, the !! throws and the catch swallows it, so the keyboard
                // simply stays open and the search still runs.
                inputManager.hideSoftInputFromWindow(it.currentFocus!!.windowToken, 0)
            } catch (ignore: Exception) {
            }
        }

        val key = parent.getItemAtPosition(position) as TitleParcel
        // Cleared so the search starts fresh rather than paging.
        fragment.isLoadMore = false
        fragment.searchText(key.title)
    }
}
