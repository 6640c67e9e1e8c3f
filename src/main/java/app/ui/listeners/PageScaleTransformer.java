/*
 * Shared stateless transformer that shrinks pages vertically the farther they sit from the centre.
 */
package app.ui.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScaleTransformer implements ViewPager2.PageTransformer {
    public static final PageScaleTransformer INSTANCE = new PageScaleTransformer();

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float position) {
        // Position 0 gives 1, ±1 gives 0.85, and 0.5 gives 0.5*0.15+0.85 = 0.925.
        view.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
    }
}
