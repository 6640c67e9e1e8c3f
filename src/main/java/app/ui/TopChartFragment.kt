/*
 * Shows the top-chart tracks in a bottom sheet. When the view is created it sends a
 * TopTracksRequest with the stored device token, and TopChartResponseCallback later fills tracks
 * and rebinds the adapter. Pull-to-refresh goes to TopChartRefreshListener, row taps to
 * TopChartTrackClickListener, and taps on a row's more icon to TopChartMoreMenuListener.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MusicBottomSheetFragment
import app.model.TrackModel
import app.request.TopTracksRequest
import app.ui.adapter.CategoryDetailAdapter
import app.ui.binding.CategoryDetailBinding
import app.ui.decoration.BottomSpacingDecoration
import com.kpopmusic.kpopmusicplayer.R

class TopChartFragment : MusicBottomSheetFragment() {

    lateinit var binding: CategoryDetailBinding
    @JvmField
    var tracks: ArrayList<TrackModel> = ArrayList()
    @JvmField
    var adapter = CategoryDetailAdapter(tracks)
    val chartRequest = TopTracksRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Replaces the list reference, not its contents. The !! throws if arguments exist
            // without this key.
            tracks = it.getParcelableArrayList<TrackModel>("EXTRAS_TRACK_LIST")!!
        }

        adapter.apply {
            addChildClickViewIds(R.id.ivMore)
            onItemChildClickListener = TopChartMoreMenuListener(this@TopChartFragment)
            onItemClickListener = TopChartTrackClickListener(this@TopChartFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays on until TopChartResponseCallback turns it off.
        binding.refreshLayout.isRefreshing = true
        chartRequest.apply {
            // Falls back to an empty string when no token is stored; orEmpty also covers a null
            // return.
            val token = PrefsUtils.getString("PREFS_DEVICE_TOKEN", "")
            parameter["device_token"] = token.orEmpty()
            request(TopChartResponseCallback(this@TopChartFragment))
        }

        binding.backButton.setOnClickListener(TopChartCloseClickListener(this))
        binding.titleView.text = context?.getString(R.string.top_chart)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            val offset = resources.getDimensionPixelOffset(R.dimen.space_32dp)
            // Adds 32dp of bottom spacing through BottomSpacingDecoration.
            addItemDecoration(BottomSpacingDecoration(offset))

            setHasFixedSize(true)

            // The qualified this picks the fragment's adapter, not the RecyclerView's own
            // property.
            adapter = this@TopChartFragment.adapter
        }
        binding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            setOnRefreshListener(TopChartRefreshListener(this@TopChartFragment))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
