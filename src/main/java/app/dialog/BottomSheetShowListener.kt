/*
 * When the bottom sheet dialog appears, this stretches its sheet container to the height from
 * SystemUtils.getScreenHeight and opens it fully expanded. MusicBottomSheetFragment installs it as
 * the show listener, so it runs on each showing, after the dialog's views exist.
 */
package app.dialog

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.utils.SystemUtils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kpopmusic.kpopmusicplayer.R

internal class BottomSheetShowListener(
    private val fragment: MusicBottomSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val view = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (view != null) {
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(view)
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            layoutParams.height = SystemUtils.getScreenHeight(fragment.requireContext())
            view.layoutParams = layoutParams
            // Without this, the sheet would open at its collapsed peek height despite the taller
            // layout.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
