/*
 * Adapter for the top chart list. Type 1 rows bind a track's artwork, title, duration, play count
 * and like count, while type 2 rows show the load-more layout with nothing bound in convert.
 */
package app.ui.adapter

import android.text.format.DateUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat
import app.model2.ViewTypedCell
import app.model.TrackModel
import app.util.CountFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kpopmusic.kpopmusicplayer.R

import kotlin.math.ceil

class TopChartAdapter(topChartList: List<ViewTypedCell>) : BaseMultiItemQuickAdapter<ViewTypedCell, BaseViewHolder>(topChartList as MutableList<ViewTypedCell>) {

    init {
        addItemType(1, R.layout.layout_top_chart_view_item)
        addItemType(2, R.layout.layout_top_chart_view_load_more)
    }

    override fun convert(holder: BaseViewHolder, item: ViewTypedCell) {
        when (item.viewType) {
            1 -> {
                // A type 1 row whose item is not a TrackModel fails this cast.
                val trackModel = item.item as TrackModel

                val artworkView = holder.getView<ImageView>(R.id.ivArtwork)
                // Glide loads a half-resolution thumbnail first, caches both source and
                // transformed images on disk, and shows the default square artwork until the image
                // arrives.
                Glide.with(artworkView)
                    .load(trackModel.avatar)
                    .thumbnail(0.5f)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_track_square_default)
                    .into(artworkView)

                holder.setText(R.id.tvTitle, trackModel.title)
                    .setImageResource(R.id.ivDuration, R.drawable.ic_duration)
                    .setText(R.id.tvDuration, DateUtils.formatElapsedTime(ceil(trackModel.duration / 1000f).toLong()))
                    .setTextColor(
                        R.id.tvDuration,
                        ContextCompat.getColor(context, R.color.textColorSecondary)
                    )
                    .setText(R.id.tvPlaybackCount, CountFormatter.format(trackModel.playbackCount))
                    .setText(R.id.tvLike, CountFormatter.format(trackModel.likesCount))
            }
        }
    }
}
