/*
 * Bottom sheet base for music screens that opens at full height and closes itself when the user
 * leaves with the home or recent-apps key. On any other dismissal it shows an interstitial ad.
 * onViewCreated registers the key receiver and preloads the ad, onDismiss shows it unless the
 * receiver set dismissedByHome first, and onDestroyView removes the receiver. Subclasses reach the
 * activity's view model and start playback through playTrackList, which broadcasts the tracks and
 * then dismisses, so starting a play also leads to the ad.
 */
package app.dialog

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.TrackModel
import androidx.core.base.BaseActivity
import app.music.viewmodel.MusicViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kpopmusic.kpopmusicplayer.R
import com.mediation.ads.AdManager

import java.util.ArrayList

open class MusicBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Lazy, so requireActivity is only called on first use, after attach; scoping to the activity
     * gives every fragment of that activity the same MusicViewModel.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            MusicViewModel.MusicViewModelFactory(
                requireActivity().application
            )
        )[MusicViewModel::class.java]
    }
    /**
     * Read by onDismiss to skip the ad, and cleared again each time a view is created.
     */
    private var dismissedByHome = false

    private val homeKeyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra("reason")
                if (reason == "homekey" || reason == "recentapps") {
                    // Set before dismiss so that the resulting onDismiss sees it.
                    dismissedByHome = true
                    dismiss()
                }
            }
        }
    }

    init {
        // Set in init because the style must be in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppThemeDayNight_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        dialog.setOnKeyListener(BackKeyListener(this))
        return dialog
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

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(homeKeyReceiver)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissedByHome) {
            activity?.let {
                AdManager.get()?.showInterstitialAd(it)
            }
        }
    }

    fun getViewModel(): MusicViewModel = viewModelLazy.value

    fun getBaseActivity() = activity as? BaseActivity

    /**
     * Phát một danh sách các bài hát rồi đóng bottom sheet
     */
    fun playTrackList(
        trackList: ArrayList<TrackModel>,
        position: Int,
        isShuffleMode: Boolean
    ) {
        Intent("NOTIFY_PLAY_MUSIC").also {
            it.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList)
            it.putExtra("EXTRAS_TRACK_POSITION", position)
            it.putExtra("EXTRAS_TRACK_SHUFFLE", isShuffleMode)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(it)
        }
        dismiss()
    }
}
