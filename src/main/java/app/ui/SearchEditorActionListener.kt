/*
 * Starts a new search when the keyboard's search action is pressed on the search input, and leaves
 * every other editor action to default handling by returning false.
 */
package app.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(private val owner: SearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Hide the keyboard
            owner.activity?.run {
                try {
                    var sm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // currentFocus may be null; the resulting exception is swallowed so the search
                    // still runs.
                    sm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                } catch (ignored: Exception) {
                }
            }
            owner.binding.searchInput.dismissDropDown()
            // Resetting isLoadMore makes the response replace the results instead of appending to
            // them.
            owner.isLoadMore = false
            owner.searchText(owner.binding.searchInput.text.toString())
            return true
        }

        return false
    }
}
