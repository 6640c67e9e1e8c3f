/*
 * Starts playback when a recommend page's artwork is tapped: it rebuilds the real track list from
 * pages minus the end copies, then sends a local NOTIFY_PLAY_MUSIC broadcast with that list and a
 * start index.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.customview.RecommendView;

import com.kpopmusic.kpopmusicplayer.R;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.model.TrackModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class RecommendPlayClickListener implements OnItemChildClickListener {
    public final RecommendView recommendView;

    public RecommendPlayClickListener(RecommendView recommendView) {
        this.recommendView = recommendView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Clicks on any other child view of the item do nothing.
        if (view.getId() == R.id.ivArtwork) {
            // subList is copied into a new ArrayList for the Parcelable extra; with fewer than
            // three pages the list is empty or subList throws, and floorMod by zero would throw.
            ArrayList<TrackModel> trackList = new ArrayList<>(recommendView.pages.subList(1, recommendView.pages.size() - 1));
            Context context = recommendView.getContext();
            // With no context nothing is sent.
            if (context != null) {
                Intent intent = new Intent("NOTIFY_PLAY_MUSIC");
                // The pages go out without the two padding copies, starting at the tapped track;
                // shuffle is always off.
                intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList);
                // Adapter positions count the leading copy, so position-1 maps into the list and
                // floorMod wraps the copies: with 3 real tracks (5 pages), position 0 gives 2 and
                // position 4 gives 0.
                intent.putExtra("EXTRAS_TRACK_POSITION", Math.floorMod(position - 1, trackList.size()));
                intent.putExtra("EXTRAS_TRACK_SHUFFLE", false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }
}
