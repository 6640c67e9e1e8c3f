/*
 * Shows the favorite tracks stored in the local database in a pull-to-refresh list. loadData runs
 * on every resume: it queries favorite relations inside lifecycleScope and refills songs, the list
 * the adapter wraps. A local broadcast receiver adds bottom spacing to the list once the player is
 * attached. It is registered in onViewCreated and unregistered in onDestroyView. onCreate wires
 * the row and more-button listeners, and onResume also asks AdManager to load an interstitial.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.TrackPlaybackFragment
import app.model.TrackModel
import app.music.viewmodel.MusicViewModel
import app.ui.adapter.FavoriteTrackAdapter
import app.ui.binding.ImageRefreshBinding
import app.ui.decoration.BottomSpacingDecoration
import com.kpopmusic.kpopmusicplayer.R
import com.mediation.ads.AdManager
import kotlinx.coroutines.launch

class FavoriteFragment: TrackPlaybackFragment() {

	@JvmField
	val songs = ArrayList<TrackModel>()
	/**
	 * Wraps the songs list itself, so loadData's clear and addAll change what the adapter holds.
	 */
	@JvmField
	val adapter = FavoriteTrackAdapter(songs)
	/**
	 * Lazy, so requireActivity runs only on first access, after the fragment is attached. The
	 * model is scoped to this fragment's own viewModelStore.
	 */
	val viewModel by lazy {
		val activity = requireActivity()
		val application = activity.application
		val factory = MusicViewModel.MusicViewModelFactory(application)
		ViewModelProvider(viewModelStore, factory).get(MusicViewModel::class.java)
	}
	
	lateinit var binding: ImageRefreshBinding

	// Reserves space below the list once the player is attached.
	val receiver = object: BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			if (intent.action == "NOTIFY_PLAYER_ATTACHED") {
				// Skips the step when a decoration is already present, so a repeated broadcast
				// does not stack spacing.
				if (BottomSpacingDecoration.isAddedTo(binding.recyclerView)) return
				binding.recyclerView.addItemDecoration(BottomSpacingDecoration(
					binding.recyclerView.resources.getDimensionPixelOffset(R.dimen.space_68dp)))
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Only taps on ivMore reach the child-click listener; taps elsewhere on the row go to the
		// item listener.
		adapter.addChildClickViewIds(R.id.ivMore)
		adapter.setOnItemChildClickListener(TrackMoreMenuListener(this, adapter))
		adapter.setOnItemClickListener(TrackClickListener(this))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		inflater.inflate(R.layout.fragment_favorite, container, false).also {
			binding = ImageRefreshBinding.bind(it)
		}

	override fun onDestroyView() {
		// Pairs with the registration in onViewCreated, so the receiver is not left touching a
		// binding whose view is gone.
		context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		loadData()

		activity?.let {
			AdManager.get()?.loadInterstitialAd(it)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		context?.let {
			LocalBroadcastManager.getInstance(it).registerReceiver(receiver, IntentFilter("NOTIFY_PLAYER_ATTACHED"))
		}
		binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
		binding.refreshLayout.setOnRefreshListener(FavoriteRefreshListener(this))
		binding.imageView.setOnClickListener(DeleteAllFavoritesClickListener(this))

		binding.recyclerView.apply {
			setLayoutManager(LinearLayoutManager(context))
			setHasFixedSize(true)
			adapter = this@FavoriteFragment.adapter
		}

		// The empty layout appears whenever songs holds no tracks.
		adapter.setEmptyView(R.layout.layout_favorite_empty)
	}


	fun loadData() {
		// The spinner shows while the query runs and is cleared once it returns.
		binding.refreshLayout.isRefreshing = true
		lifecycleScope.launch {
			val relations = viewModel.repository.musicDao.getFavoriteTrackRelations()
			binding.refreshLayout.isRefreshing = false
			songs.clear()
			// Only the first relation is used, and an empty result throws
			// IndexOutOfBoundsException.
			songs.addAll(relations[0].trackList)
			adapter.setNewData(songs)
		}
	}
	companion object {
		const val DEFAULT_INT = 0
	}
}
