/*
 * Shows a two-column grid of categories of one type inside a music bottom sheet. The type comes
 * from the EXTRAS_CAT_TYPE argument in onCreate, defaulting to BRANDS, and is reused both as the
 * request's cat_type and as the screen title. onViewCreated turns on the refresh spinner and sends
 * one CatAllRequest, whose result goes to CategoryCallback. Item taps, the back button and
 * pull-to-refresh go to separate listener classes that are each given this fragment.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.MusicBottomSheetFragment
import app.model.Category
import app.request.CatAllRequest
import app.ui.adapter.OnlinePlaylistAdapter
import app.ui.binding.PlaylistBinding
import app.ui.decoration.GridSpacingDecoration
import com.kpopmusic.kpopmusicplayer.R

class CategoryListFragment : MusicBottomSheetFragment() {

    companion object {

        const val DEFAULT_INT = 0
        const val SUCCESS_CODE = 0
    }

    /**
     * Assigned in onCreateView, so any access before that, including from a callback, throws
     * because it is lateinit.
     */
    lateinit var binding: PlaylistBinding

    @JvmField
    val categories = ArrayList<Category>()
    @JvmField
    val brandAdapter = OnlinePlaylistAdapter(categories)

    val brandRequest = CatAllRequest()
    var catType: String = "BRANDS"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            catType = it.getString("EXTRAS_CAT_TYPE", "BRANDS")
        }

        brandAdapter.setOnItemClickListener(CategoryClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.isRefreshing = true

        // An absent token becomes an empty string, so the device_token parameter is set on every
        // request made here.
        val deviceToken = PrefsUtils.getString("PREFS_DEVICE_TOKEN", "") ?: ""
        brandRequest.parameter["cat_type"] = catType
        brandRequest.parameter["device_token"] = deviceToken
        brandRequest.request(CategoryCallback(this))

        binding.backButton.setOnClickListener(CategoryListCloseClickListener(this))
        binding.titleView.text = catType

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_16dp))
            )
            setHasFixedSize(true)
            adapter = brandAdapter
        }

        binding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            setOnRefreshListener(CategoryListRefreshListener(this@CategoryListFragment))
        }
    }
}
