/*
 * Makes the recommend pager loop: pages holds a padding copy at each end, and once scrolling
 * settles on one, the pager jumps without animation to the real page it mirrors.
 */
package app.ui.listeners;

import androidx.customview.RecommendView;
import androidx.viewpager2.widget.ViewPager2;

public class RecommendPageLoopListener extends ViewPager2.OnPageChangeCallback {
    public final RecommendView recommendView;

    public RecommendPageLoopListener(RecommendView recommendView) {
        this.recommendView = recommendView;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageScrollStateChanged(int state) {
        // Once idle on the first or last page, jump without animation to the matching inner page.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            int currentItem = this.recommendView.binding.viewPager.getCurrentItem();
            // With 5 pages (copies at 0 and 4), settling on 4 jumps to 1 and settling on 0 jumps
            // to 3, so the user never rests on a copy.
            if (currentItem == this.recommendView.pages.size() - 1) {
                this.recommendView.binding.viewPager.setCurrentItem(1, false);
            } else if (currentItem == 0) {
                this.recommendView.binding.viewPager.setCurrentItem(this.recommendView.pages.size() - 2, false);
            }
        }
    }
}
