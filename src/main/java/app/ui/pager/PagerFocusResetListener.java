package app.ui.pager;

import androidx.viewpager2.widget.ViewPager2;

public class PagerFocusResetListener extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 mPager;

    public PagerFocusResetListener(ViewPager2 pager) {
        super();
        mPager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // Runs on every selection; the check below only acts if focus is still inside the pager
        // afterwards.
        mPager.clearFocus();
        // Focus could not be cleared, so move it back to the inner view.
        if (mPager.hasFocus()) {
            mPager.w.requestFocus(2);
        }
    }
}
