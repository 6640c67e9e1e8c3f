/*
 * Starts playback from the top chart widget by sending a broadcast instead of calling a fragment.
 * A tap on an item of type 1 sends NOTIFY_PLAY_MUSIC through LocalBroadcastManager with the
 * widget's whole track list, the tapped position and a false shuffle flag. Whatever registered for
 * that action inside the app's process does the playing.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.customview.TopChartView;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.model.TrackModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TopChartPlayClickListener implements OnItemClickListener {
    public final TopChartView topChartView;

    public TopChartPlayClickListener(TopChartView topChartView) {
        this.topChartView = topChartView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Only items of type 1 start playback; other item types are ignored.
        if (baseAdapter.getItemViewType(position) == 1) {
            ArrayList<TrackModel> trackList = topChartView.trackList;
            // With a null context no broadcast is sent, and the tap does nothing.
            Context context = topChartView.getContext();
            if (context != null) {
                Intent intent = new Intent("NOTIFY_PLAY_MUSIC");
                intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList);
                // The adapter position is sent unchanged as the index into trackList, so adapter
                // positions must match trackList indices.
                intent.putExtra("EXTRAS_TRACK_POSITION", position);
                intent.putExtra("EXTRAS_TRACK_SHUFFLE", false);
                // LocalBroadcastManager delivers only inside this process. It queues delivery on
                // the main thread instead of calling receivers from here.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }
}
