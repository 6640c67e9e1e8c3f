/*
 * Handles child clicks in a top-chart list: the see-all control opens a TopChartFragment dialog
 * holding the chart's whole track list, and the more control opens a popup menu whose actions go
 * to a TrackActionListener for the clicked row. Rename and delete are hidden from that menu, since
 * TrackActionListener leaves both handlers empty.
 */
package app.ui.listeners

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.customview.TopChartView
import app.ui.TopChartFragment
import app.menu.PopupMenu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.kpopmusic.kpopmusicplayer.R

class TopChartItemClickListener(
    val topChartView: TopChartView,
    val context: Context
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvSeeAll -> {
                val bundle = Bundle()
                // The full list is passed, not just the clicked item, so position plays no part in
                // this branch.
                bundle.putParcelableArrayList(
                    "EXTRAS_TRACK_LIST",
                    topChartView.trackList
                )
                val innerFragment =
                    TopChartFragment()
                innerFragment.arguments = bundle
                // The chart view must be hosted directly by an AppCompatActivity for this cast to
                // succeed.
                val activity =
                    topChartView.context as AppCompatActivity
                innerFragment.show(activity.supportFragmentManager, "javaClass")
            }
            R.id.ivMore -> {
                val popupMenu = PopupMenu(context, view)
                popupMenu.hideItem(R.id.miRename)
                popupMenu.hideItem(R.id.miDelete)
                // Only the position is handed over; the track is looked up again when a menu
                // action fires.
                popupMenu.show(TrackActionListener(topChartView, position, context))
            }
        }
    }
}
