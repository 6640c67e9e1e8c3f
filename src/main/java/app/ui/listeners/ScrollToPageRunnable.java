/*
 * Runnable that moves the recommend pager to index 1, the first real page after the leading copy,
 * with no scroll animation.
 */
package app.ui.listeners;

import androidx.customview.RecommendView;

import app.ui.binding.TabPagerBinding;

public final class ScrollToPageRunnable implements Runnable {
    public final RecommendView recommendView;

    public ScrollToPageRunnable(RecommendView recommendView) {
        this.recommendView = recommendView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TabPagerBinding binding = recommendView.binding;
        // Passing false jumps straight to the page instead of smooth-scrolling there.
        binding.viewPager.setCurrentItem(1, false);
    }
}
