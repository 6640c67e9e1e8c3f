/*
 * Click handler that asks the held BrandView to open its playlist screen with the "BRANDS" key;
 * the clicked view itself is not read.
 */
package app.ui.listeners;

import android.view.View;

import androidx.customview.BrandView;
import androidx.customview.CategoryView;

public final class BrandPlaylistClickListener implements View.OnClickListener {
    public final BrandView brandView;

    public BrandPlaylistClickListener(BrandView brandView) {
        this.brandView = brandView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        brandView.gotoPlaylist("BRANDS");
    }
}
