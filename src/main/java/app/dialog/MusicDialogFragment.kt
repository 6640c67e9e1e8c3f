/*
 * Full-screen dialog base with a transparent window. Like the bottom sheet variant, it dismisses
 * itself on the home or recent-apps key and shows an interstitial ad on other dismissals. The
 * receiver is registered and the ad preloaded in onViewCreated, and the receiver is removed in
 * onDestroyView. In onDismiss, dismissedByHome decides whether the ad appears.
 */
package app.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.core.base.BaseActivity
import app.music.viewmodel.MusicViewModel
import com.mediation.ads.AdManager

open class MusicDialogFragment : DialogFragment() {
    /**
     * Public so subclasses can get the activity-scoped MusicViewModel; it is built on first
     * access, which must come after the fragment is attached.
     */
    val musicViewModelLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            MusicViewModel.MusicViewModelFactory(
                requireActivity().application
            )
        )[MusicViewModel::class.java]
    }
    private val viewModel: MusicViewModel
        get() = musicViewModelLazy.value
    private var dismissedByHome = false

    private val homeKeyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra("reason")
                if (reason == "homekey" || reason == "recentapps") {
                    // Set before dismiss so that onDismiss skips the ad.
                    dismissedByHome = true
                    dismiss()
                }
            }
        }
    }

    fun close(withAnimation: Boolean, allowStateLoss: Boolean) = dismiss()

    fun getBaseActivity() = activity as? BaseActivity

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the window fills the screen each time; the dialog and its window
        // must exist by now, or the !! calls throw.
        val attrs = dialog!!.window!!.attributes
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
        // A color of 0 is fully transparent, so the default dialog background does not show behind
        // the layout.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.window!!.attributes = attrs
    }

    override fun onDestroyView() {
        super.onDestroyView()
        homeKeyReceiver?.also {
            activity?.unregisterReceiver(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            }
            it.registerReceiver(homeKeyReceiver, filter)
            AdManager.get()?.loadInterstitialAd(it)
        }
        dismissedByHome = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissedByHome) {
            activity?.let {
                AdManager.get()?.showInterstitialAd(it)
            }
        }
    }
}
