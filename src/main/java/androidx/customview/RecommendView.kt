/*
 * Shows tracks as a horizontal ViewPager2 carousel with side margins, a scale transformer and a
 * linked TabLayout. updateData copies the track list into pages and pads both ends with
 * wrap-around copies for looping. It then attaches a fresh TabLayoutMediator and posts a
 * ScrollToPageRunnable. Clicks on a page's artwork go to RecommendPlayClickListener, and page
 * changes go to RecommendPageLoopListener; both hold this view.
 */
package androidx.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.ui.adapter.RecommendAdapter
import app.model2.CategoryModel
import app.ui.listeners.EmptyTabConfiguration
import app.ui.listeners.PageScaleTransformer
import app.ui.listeners.RecommendPageLoopListener
import app.ui.listeners.RecommendPlayClickListener
import app.ui.listeners.ScrollToPageRunnable
import app.model.TrackModel

import com.google.android.material.tabs.TabLayoutMediator
import com.kpopmusic.kpopmusicplayer.R

import app.ui.binding.TabPagerBinding

class RecommendView(context: Context, attrs: AttributeSet?) : CategoryView(context, attrs) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    lateinit var binding: TabPagerBinding
    private lateinit var categoryModel: CategoryModel
    @JvmField
    val pages = ArrayList<TrackModel>()
    private val pagerAdapter = RecommendAdapter(pages)
    private var mediator: TabLayoutMediator? = null

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_recommend_view, this, false)
        addView(view)

        binding = TabPagerBinding.bind(view)

        // Only taps on the ivArtwork child reach the child click listener.
        pagerAdapter.addChildClickViewIds(R.id.ivArtwork)
        pagerAdapter.setOnItemChildClickListener(RecommendPlayClickListener(this))

        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps three pages built on each side of the current one, so the neighbours drawn by
            // the transformers are ready.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(RecommendPageLoopListener(this@RecommendView))

            val pageTransformer = CompositePageTransformer()
            // The margin between pages is 32 pixels.
            pageTransformer.addTransformer(MarginPageTransformer(32))
            pageTransformer.addTransformer(PageScaleTransformer.INSTANCE)
            setPageTransformer(pageTransformer)

            adapter = pagerAdapter
        }
    }

    override fun updateData(categoryModel: CategoryModel) {
        this@RecommendView.categoryModel = categoryModel
        pages.clear()
        pages.addAll(this@RecommendView.categoryModel.trackList)
        // Pads both ends: tracks A, B, C become C, A, B, C, A. The last track goes first, and then
        // pages[1], which is now the original first track, goes last.
        if (pages.size > 0) {
            pages.add(0, pages[pages.size - 1])
            pages.add(pages.size, pages[1])
        }
        pagerAdapter.notifyDataSetChanged()

        // A new mediator is attached on every updateData call.
        // The one before is detached first, so its listeners do not pile up.
        mediator?.detach()
        TabLayoutMediator(binding.tabLayout, binding.viewPager, EmptyTabConfiguration.INSTANCE)
                .also { mediator = it }
                .attach()

        // Any non-empty track list gives at least three pages, since one track A becomes A, A, A.
        // So the scroll runnable is posted whenever there is a track, 300 ms after the update.
        if (pages.size > 2) {
            Handler(Looper.getMainLooper()).postDelayed(ScrollToPageRunnable(this), 300)
        }
    }
}
