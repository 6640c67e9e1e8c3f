package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kpopmusic.kpopmusicplayer.R

/**
 * Load-more footer for the playlist sheet, reusing the search footer layout. Each state maps to
 * one child view.
 */
class PlaylistLoadMoreView: BaseLoadMoreView() {
    /**
     * That layout must contain all four view ids used below, or getView fails.
     */
    override fun getRootView(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(
        R.layout.layout_search_load_more_view, parent, false)
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)
    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
