/*
 * Page-change callback that forwards pager events to the held ViewPager2: on idle it calls e(),
 * and on a new selection it stores the position in q and calls G.b().
 */
package app.ui.pager;

import androidx.viewpager2.widget.ViewPager2;

public class PagerStateListener extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 pager;

    public PagerStateListener(ViewPager2 ViewPager2) {
        super();
        pager = ViewPager2;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case 0:
                pager.e();
            default:
        }
    }

    @Override
    public void onPageSelected(int position) {
        ViewPager2 ViewPager2 = pager;
        // Repeat selections of the same position are skipped, so G.b() runs only when q changes.
        if (ViewPager2.q != position) {
            pager.q = position;
            pager.G.b();
        }
    }
}
