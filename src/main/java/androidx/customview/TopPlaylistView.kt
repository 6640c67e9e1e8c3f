/*
 * Shows a category's unlocked playlists in a horizontal list with a title and a see-all control.
 * updateData writes the title, refills playlistItems in place with the playlists whose isLock is
 * false, and notifies the adapter, which was built over that same list. Item taps and see-all taps
 * go to listeners that receive this view.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PlaylistModel
import app.model2.CategoryModel
import app.ui.adapter.TopPlaylistAdapter
import app.ui.binding.RecyclerTextBinding
import app.ui.listeners.TopPlaylistClickListener
import app.ui.listeners.TopPlaylistItemClickListener
import com.kpopmusic.kpopmusicplayer.R

class TopPlaylistView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE
) : CategoryView(context, attrs, defStyleAttr) {

    /**
     * A val, so the list object never changes; the adapter holds it, so it must be refilled in
     * place rather than replaced.
     */
    @JvmField
    val playlistItems = ArrayList<PlaylistModel>()

    private var adapter: TopPlaylistAdapter = TopPlaylistAdapter(playlistItems)

    private lateinit var binding: RecyclerTextBinding

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_top_playlist_view, this, false)
        addView(view)

        val recyclerView = view.findViewById<RecyclerView>(R.id.rvTopPlaylist)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvTopPlaylist))
        val seeAllView = view.findViewById<TextView>(R.id.tvSeeAll)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSeeAll))
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        binding = RecyclerTextBinding(view as ConstraintLayout, recyclerView, seeAllView, titleView)
        adapter.setOnItemClickListener(TopPlaylistItemClickListener(this))
        // The see-all control is a plain view, so its click is set directly rather than through
        // the adapter.
        binding.seeAllView.setOnClickListener(TopPlaylistClickListener(this))
        binding.recyclerView.apply {
            // Horizontal and not reversed, so playlists scroll sideways in the order given.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = this@TopPlaylistView.adapter
        }
    }

    override fun updateData(categoryModel: CategoryModel) {
        // The category title goes into titleView on the binding.
        binding.titleView.text = categoryModel.title
        playlistItems.clear()
        categoryModel.playlistList.forEach {
            // Locked playlists are skipped: of 4 playlists with 1 locked, 3 are shown.
            if (!it.isLock) {
                playlistItems.add(it)
            }
        }
        // A full refresh is needed because the adapter's list was changed directly rather than
        // through a setter.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
