/*
 * Item-click handler for the up-next list that moves the tapped track next in the play queue and
 * skips to it, treating the row's position as an offset past the current queue item.
 */
package app.player.ui.listeners;

import android.view.View;

import androidx.media.player.model.MediaItemModel;
import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.model.TrackModel;
import app.player.controller.PlaybackController;
import app.player.queue.PlayQueue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PlayNextItemClickListener implements OnItemClickListener {

    public PlayNextItemClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TrackModel track = playerView.trackList.get(i);
        if (PlaybackController.instance == null) {
            PlaybackController.instance = new PlaybackController();
        }
        PlaybackController controller = PlaybackController.instance;
        if (controller != null) {
            // Position of the tapped track in the list, used as an offset from the current queue item
            int index = 0;
            // The match is by trackId, so the first entry sharing the tapped id wins; index is
            // therefore at most i.
            for (TrackModel item : playerView.trackList) {
                if (Intrinsics.areEqual(track.trackId, item.trackId)) {
                    break;
                }
                index++;
            }
            int offset = index + 1;
            MusicService service = controller.service;
            if (service == null) {
                return;
            }
            PlayQueue queue = service.getPlayQueue();
            // Example: currentIndex 3 and tapped position 2 give offset 3 and target 6; the item
            // at 6 moves to 4 and skip(1) starts it. Position 0 gives target currentIndex + 1,
            // where removal and reinsertion leave the order unchanged.
            int target = queue.currentIndex + offset;
            // A target past the end of the queue leaves the queue untouched.
            if (target < queue.playingList.size()) {
                MediaItemModel model = queue.playingList.get(target);
                // Move the item right after the current one, then advance to it
                queue.playingList.remove(target);
                queue.playingList.add(queue.currentIndex + 1, model);
                queue.skip(1, true);
            }
        }
    }

    public final PlayerView playerView;
}
