/*
 * Opens the track options popup when the more button of a favorite row is tapped. The popup hides
 * the rename and add-to-favorite items. The chosen action goes to a TrackOptionsListener built
 * with the fragment, the row position and the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.menu.PopupMenu;
import app.ui.adapter.FavoriteTrackAdapter;
import com.kpopmusic.kpopmusicplayer.R;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class TrackMoreMenuListener implements OnItemChildClickListener {
    public final FavoriteFragment fragment;
    public final FavoriteTrackAdapter adapter;

    public TrackMoreMenuListener(FavoriteFragment fragment, FavoriteTrackAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(quickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the ivMore child reacts; taps on any other child view of the row are ignored here.
        if (view.getId() == R.id.ivMore) {
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The popup is anchored to the tapped more button.
            PopupMenu popupMenu = new PopupMenu(requireContext, view);
            popupMenu.hideItem(R.id.miRename);
            popupMenu.hideItem(R.id.miAddFavorite);
            TrackOptionsListener optionsListener = new TrackOptionsListener(fragment, position, adapter);
            popupMenu.show(optionsListener);
        }
    }
}
