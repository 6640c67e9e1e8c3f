/*
 * Closes the given EditPlaylistDialog on click: it first hides the soft keyboard bound to the
 * dialog's input field window, which is skipped when the dialog has no context, and then dismisses
 * it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class DismissInputClickListener(private val fragment: EditPlaylistDialog) : View.OnClickListener {

    override fun onClick(v: View) {

        fragment.run {

            context?.run {

                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                inputManager.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
            }

            dismiss()
        }
    }
}
